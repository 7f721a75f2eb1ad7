/*
 * Wraps the flight backend's ticket and order endpoints for the app. Most methods build a request
 * (a Gson JsonObject serialized to a JSON string, a JsonObject passed as is, or a model object)
 * and send it through the API object obtained from ApiClient. Callback-style methods turn a
 * non-"0" errorCode, a null Data or any thrown exception into callback.failure(null), and pass
 * network failures on with their RetrofitError. Observable-style methods set the io and
 * main-thread schedulers, either directly or through RxTransformers.schedulerTransformer.
 * getTicketRule renders a rule response into "<br>"-separated HTML using the three private
 * builders, and postOrder fires sendEmail after a successful booking and reports failures through
 * the static errorTitle/errorMessage fields.
 */
package com.nornelix.flight.model.account;

import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.nornelix.flight.model.apis.ApiClient;
import com.nornelix.flight.model.apis.NativeFunc;
import com.nornelix.flight.model.datamodels.AddAmt;
import com.nornelix.flight.model.datamodels.AutoTran;
import com.nornelix.flight.model.datamodels.ECheckIn;
import com.nornelix.flight.model.datamodels.ETicket;
import com.nornelix.flight.model.datamodels.Order;
import com.nornelix.flight.model.datamodels.PostOrder;
import com.nornelix.flight.model.datamodels.PostOrderReturnData;
import com.nornelix.flight.model.datamodels.PreOrder;
import com.nornelix.flight.model.datamodels.ReponseBase;
import com.nornelix.flight.model.datamodels.Result;
import com.nornelix.flight.model.datamodels.ResultForB2C;
import com.nornelix.flight.model.datamodels.ResultList;
import com.nornelix.flight.model.datamodels.TicketRule;
import com.nornelix.flight.model.datamodels.Tkpd30Desc;
import com.nornelix.flight.model.datamodels.Tkpd50Desc;
import com.nornelix.flight.model.datamodels.Tktb50Desc;
import com.nornelix.flight.model.transform.DateUtils;
import com.nornelix.flight.model.transform.RxTransformers;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Has no instance fields, so the singleton only gives access to the instance methods; results
 * shared between calls live in the static fields.
 */
public class TicketService {

    /**
     * Created on the first getInstance call and never reset.
     */
    private static TicketService instance;

    /**
     * Written only by getOrderList, and only when the server's errorCode is "0", so it holds the
     * server's total record count for the last successful query; a failed query leaves the
     * previous value in place.
     */
    public static int totalCount = 0;
    /**
     * Written only on postOrder's failure branch and never cleared on success, so it is meaningful
     * only right after postOrder emits an empty PostOrderReturnData.
     */
    public static String errorTitle = "";
    /**
     * Paired with errorTitle: errorCode "205" selects the ticketing-deadline text, and every other
     * non-"0" code (including a null code, normalized to "") selects the generic booking-failure
     * text.
     */
    public static String errorMessage = "";

    /**
     * Synchronized so two threads calling this for the first time cannot each create their own
     * instance.
     */
    public synchronized static TicketService getInstance() {
        if (instance == null) {
            instance = new TicketService();
        }
        return instance;
    }

    /**
     * Appends the three values as they are, with no URL encoding and no separator before "syear=",
     * so any "?" or "&" must already end the domain string; e.g. syear "A", sordr "B", samt "100"
     * gives domain + "syear=A&sordr=B&samt=100".
     */
    public String getPayFillCardUrl(final String syear, final String sordr, final String samt) {
        return new StringBuilder().append(
                NativeFunc.getpayFillCardDomain())
                .append("syear=")
                .append(syear)
                .append("&sordr=")
                .append(sordr)
                .append("&samt=")
                .append(samt)
                .toString();
    }

    /**
     * Builds one HTML string and passes it to callback.success. The summary (isDetailed false)
     * holds the date ranges, the booking-day limits, the return-date note and the B, F, C, D and A
     * rule groups. The detailed form adds the fare header, the open-booking range, the transfer
     * notes, and the G, Z, E and Y groups, special projects and mileage text. The order of the
     * appends is the display order.
     */
    public void getTicketRule(final String prodNo, final String prcNo, final boolean isDetailed, final Callback<String> callback) {
        JsonObject req = new JsonObject();
        req.addProperty("webcurr", "NTD");
        req.addProperty("cultureID", "ZH_TW");
        req.addProperty("prodno", prodNo);
        req.addProperty("prcno", prcNo);
        req.addProperty("webCode", "B2C");
        Gson g = new Gson();
        // The TypeToken makes Gson write the JsonObject as a plain JSON string, which is the form
        // the API method takes as its request parameter.
        String reqJson = g.toJson(req, new TypeToken<JsonObject>() {
        }.getType());
        ApiClient.getInstance().getFlightApi().GetTicketRule(reqJson, new Callback<Result<TicketRule>>() {
            @Override
            public void success(Result<TicketRule> ticketRuleResult, Response response) {
                // Any exception while reading the response, such as a null result, a null list or
                // a null string field, ends in the catch below and reaches the caller as
                // failure(null). Network errors instead arrive with a RetrofitError.
                try {
                    final TicketRule ticketRule = ticketRuleResult.result;
                    String dataStr = "";

                    if (isDetailed) {
                        // 票價資訊
                        dataStr += "票價編號<br>" + prcNo + "-" + prodNo + "<br><br>";
                        dataStr += "票源航空<br>" + ticketRule.getCarr_name() + "(" + ticketRule.getPr00_carr() + ")<br><br>";
                        dataStr += "機票種類<br>" + ticketRule.getTktype2Name() + "<br><br>";
                        dataStr += "票源艙等<br>" + ticketRule.getTb90_name() + "<br><br>";
                        dataStr += "身份<br>" + ticketRule.getTktype3Name() + "<br><br>";
                        // The flag chooses the unit: a period of 3 with the flag true renders
                        // "3個月", and with it false renders "3天".
                        dataStr += "票期<br>" + ticketRule.getPr00_tkpriod() + (ticketRule.isPr00_tkpriod_kind() ? "個月" : "天") + "<br><br>";
                        // When the minimum stay is 0 the label is dropped, but the trailing
                        // "<br><br>" is still appended, leaving a blank gap.
                        dataStr += (ticketRule.getPd00_days() == 0 ? "" : "最少停留天數<br>" + String.valueOf(ticketRule.getPd00_days())) + "<br><br>";
                        String pd00_act = "";
                        // Switching on a null String throws NullPointerException, which the outer
                        // catch turns into failure(null). A kind outside "0"–"3" leaves pd00_act
                        // empty, so the minimum-party line is omitted. For example, act 2 with
                        // kind "1" renders "2倍數".
                        switch (ticketRule.getPd00_act_kind()) {
                            case "0":
                                pd00_act = ticketRule.getPd00_act() + "人";
                                break;
                            case "1":
                                pd00_act = ticketRule.getPd00_act() + "倍數";
                                break;
                            case "2":
                                pd00_act = ticketRule.getPd00_act() + "含以下";
                                break;
                            case "3":
                                pd00_act = "限" + ticketRule.getPd00_act() + "人";
                                break;
                        }
                        dataStr += (pd00_act.equals("") ? "" : "最少訂位人數<br>" + pd00_act + "<br><br>");
                    }

                    // 適用開票日期
                    dataStr += "適用開票日期<br>" +
                            DateUtils.toSlashDate(ticketRule.getPd00_ofdate(), "yyyyMMdd") + " - " +
                            DateUtils.toSlashDate(ticketRule.getPd00_otdate(), "yyyyMMdd") + "<br><br>";
                    // 適用出發日期
                    dataStr += "適用出發日期<br>" +
                            DateUtils.toSlashDate(ticketRule.getPr00_fdate(), "yyyyMMdd") + " - " +
                            DateUtils.toSlashDate(ticketRule.getPr00_tdate(), "yyyyMMdd") + "<br><br>";
                    // A value of 0 means the line is skipped; 7 produces "需於出發前7日完成訂位".
                    dataStr += ticketRule.getPd00_booking_days() == 0 ? "" : "需於出發前" + ticketRule.getPd00_booking_days() + "日完成訂位<br><br>";
                    dataStr += ticketRule.getPd00_open_days() == 0 ? "" : "出發" + ticketRule.getPd00_open_days() + "日內訂位請洽客服人員<br><br>";
                    // Only the text "false", in any letter case, adds the return-date note; any
                    // other value adds nothing.
                    dataStr += ticketRule.getPd00_open().toLowerCase().equals("false") ? "(回程日一定要確定)<br><br>" : "";
                    if (isDetailed) {
                        // The open-booking range is added only when the trimmed start date is
                        // non-empty; the end date is formatted without its own emptiness check.
                        dataStr = ticketRule.getPd00_bfdate().trim() != null ? dataStr + ((ticketRule.getPd00_bfdate().trim().equals("")) ? "" : "開放訂位日期<br>" +
                                DateUtils.toSlashDate(ticketRule.getPd00_bfdate(), "yyyyMMdd") + " - " +
                                DateUtils.toSlashDate(ticketRule.getPd00_btdate(), "yyyyMMdd") + "<br><br>") : "" + dataStr;

                        dataStr = dataStr + (ticketRule.getTkpd40Desc().size() == 0 ? "" : "") + "";
                        // buildAirlineNotes returns "" for an empty list, but the "<br>" after it
                        // is appended either way.
                        dataStr += buildAirlineNotes(ticketRule.getTkpd50Desc()) + "<br>";

                        // This filter only decides whether the heading appears; buildRuleSection
                        // repeats the same filter on the full list to build the body.
                        ArrayList<Tkpd30Desc> tkpd30Desc = Lists.newArrayList(Collections2.filter(ticketRule.getTkpd30Desc(), new Predicate<Tkpd30Desc>() {
                                    @Override
                                    public boolean apply(Tkpd30Desc input) {
                                        // Matching uses contains, so a code holding several
                                        // letters (e.g. "GB") satisfies more than one filter and
                                        // its entry can appear under more than one heading.
                                        return input.getCode().contains("G");
                                    }
                                })
                        );
                        dataStr = dataStr + (tkpd30Desc.isEmpty() ? "" : "混合艙等<br>" + buildRuleSection("G", ticketRule.getTkpd30Desc()) + "<br>");
                        dataStr = dataStr + (ticketRule.getTkpd60Desc().size() == 0 ? "" : "") + "";
                        // The special-project section is added only when the list is non-empty,
                        // and buildSpecialNotes formats each entry.
                        dataStr += (ticketRule.getTktb50Desc().size() == 0 ? "" : "專案<br>" + buildSpecialNotes(ticketRule.getTktb50Desc()) + "<br><br>");
                    }
                    // From here the same local list is refiltered for each letter; reusing one
                    // variable keeps each heading check independent of the previous section.
                    ArrayList<Tkpd30Desc> tkpd30Desc = Lists.newArrayList(Collections2.filter(ticketRule.getTkpd30Desc(), new Predicate<Tkpd30Desc>() {
                                @Override
                                public boolean apply(Tkpd30Desc input) {
                                    return input.getCode().contains("B");
                                }
                            })
                    );
                    dataStr = dataStr + (tkpd30Desc.isEmpty() ? "" : "開票規定<br>" + buildRuleSection("B", ticketRule.getTkpd30Desc()) + "<br>");

                    tkpd30Desc = Lists.newArrayList(Collections2.filter(ticketRule.getTkpd30Desc(), new Predicate<Tkpd30Desc>() {
                                @Override
                                public boolean apply(Tkpd30Desc input) {
                                    return input.getCode().contains("F");
                                }
                            })
                    );
                    dataStr = dataStr + (tkpd30Desc.isEmpty() ? "" : "航班規定<br>" + buildRuleSection("F", ticketRule.getTkpd30Desc()) + "<br>");

                    tkpd30Desc = Lists.newArrayList(Collections2.filter(ticketRule.getTkpd30Desc(), new Predicate<Tkpd30Desc>() {
                                @Override
                                public boolean apply(Tkpd30Desc input) {
                                    return input.getCode().contains("C");
                                }
                            })
                    );
                    dataStr = dataStr + (tkpd30Desc.isEmpty() ? "" : "轉機規定<br>" + buildRuleSection("C", ticketRule.getTkpd30Desc()) + "<br>");

                    tkpd30Desc = Lists.newArrayList(Collections2.filter(ticketRule.getTkpd30Desc(), new Predicate<Tkpd30Desc>() {
                                @Override
                                public boolean apply(Tkpd30Desc input) {
                                    return input.getCode().contains("D");
                                }
                            })
                    );
                    dataStr = dataStr + (tkpd30Desc.isEmpty() ? "" : "更改規定<br>" + buildRuleSection("D", ticketRule.getTkpd30Desc()) + "<br>");

                    // Rule group "Z" is added only in the detailed form, between the change rules
                    // (D) and the refund rules (A).
                    if (isDetailed) {
                        tkpd30Desc = Lists.newArrayList(Collections2.filter(ticketRule.getTkpd30Desc(), new Predicate<Tkpd30Desc>() {
                                    @Override
                                    public boolean apply(Tkpd30Desc input) {
                                        return input.getCode().contains("Z");
                                    }
                                })
                        );
                        dataStr = dataStr + (tkpd30Desc.isEmpty() ? "" : "其他規定<br>" + buildRuleSection("Z", ticketRule.getTkpd30Desc()) + "<br>");
                    }

                    tkpd30Desc = Lists.newArrayList(Collections2.filter(ticketRule.getTkpd30Desc(), new Predicate<Tkpd30Desc>() {
                                @Override
                                public boolean apply(Tkpd30Desc input) {
                                    return input.getCode().contains("A");
                                }
                            })
                    );
                    dataStr = dataStr + (tkpd30Desc.isEmpty() ? "" : "退票規定<br>" + buildRuleSection("A", ticketRule.getTkpd30Desc()) + "<br>");

                    // Groups "E" and "Y" and the mileage text are detailed-only and come after the
                    // refund rules.
                    if (isDetailed) {
                        tkpd30Desc = Lists.newArrayList(Collections2.filter(ticketRule.getTkpd30Desc(), new Predicate<Tkpd30Desc>() {
                                    @Override
                                    public boolean apply(Tkpd30Desc input) {
                                        return input.getCode().contains("E");
                                    }
                                })
                        );
                        dataStr = dataStr + (tkpd30Desc.isEmpty() ? "" : "行銷好康<br>" + buildRuleSection("E", ticketRule.getTkpd30Desc()) + "<br>");
                        tkpd30Desc = Lists.newArrayList(Collections2.filter(ticketRule.getTkpd30Desc(), new Predicate<Tkpd30Desc>() {
                                    @Override
                                    public boolean apply(Tkpd30Desc input) {
                                        return input.getCode().contains("Y");
                                    }
                                })
                        );
                        dataStr = dataStr + (tkpd30Desc.isEmpty() ? "" : "注意事項<br>" + buildRuleSection("Y", ticketRule.getTkpd30Desc()) + "<br>");
                        // Mileage lines are appended as is, each followed by "<br>", with no tag
                        // stripping or link handling.
                        if (ticketRule.getOptb90Desc().size() > 0) {
                            dataStr += "<br>哩程辦法說明<br>";
                            for (String op : ticketRule.getOptb90Desc()) {
                                dataStr += op + "<br>";
                            }
                        }
                    }
                    // The callback is invoked once: success here, or failure(null) from the catch
                    // if any earlier step threw.
                    callback.success(dataStr, response);
                } catch (Exception ex) {
                    callback.failure(null);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * Returns a heading followed by one toString() line per entry, or "" when the list is empty. A
     * null notes object or a null list throws into getTicketRule's catch.
     */
    private String buildAirlineNotes(Tkpd50Desc notes) {
        String text = "";
        if (notes.getDesc().size() != 0) {
            text += "轉機點說明<br>";
            for (int idx = 0; idx < notes.getDesc().size(); idx++) {
                text += notes.getDesc().get(idx).toString() + "<br>";

            }
        }
        return text;
    }

    private String buildRuleSection(final String code, ArrayList<Tkpd30Desc> ruleDescs) {
        ArrayList<Tkpd30Desc> data = Lists.newArrayList(Collections2.filter(ruleDescs, new Predicate<Tkpd30Desc>() {
                    @Override
                    public boolean apply(Tkpd30Desc input) {
                        return input.getCode().contains(code);
                    }
                })
        );
        String text = "";
        if (data.size() != 0) {
            Tkpd30Desc rule = data.get(0);
            if (rule != null) {
                for (int idx = 0; idx < rule.getTicketRuleDescs().size(); idx++) {
                    text += (idx + 1 + ".");
                    if (rule.getTicketRuleDescs().get(idx).getUrl() != null && rule.getTicketRuleDescs().get(idx).getUrl().indexOf("http://") > -1) {
                        text += "<a href='" + rule.getTicketRuleDescs().get(idx).getUrl() + "'>"
                                + rule.getTicketRuleDescs().get(idx).getName() + "</a>";
                    } else if (rule.getTicketRuleDescs().get(idx).getDesc() != null) {
                        // Only the exact uppercase "<B>" is removed; closing "</B>" and any other
                        // tags remain in the output.
                        text += rule.getTicketRuleDescs().get(idx).getDesc().replace("<B>", "") + "<br>";
                    }
                }
            }
        }
        return text;
    }

    private String buildSpecialNotes(ArrayList<Tktb50Desc> notes) {
        String text = "";
        for (Tktb50Desc note : notes) {
            if (note.getUrl() == null) {
                text += note.getDesc().replaceAll("<[^>]*>", "") + "<br>";
            } else if (!note.equals("") && note.getUrl().indexOf("http://") > -1) {
                text += "<a href='" + note.getUrl() + "'>" + note.getDesc() + "</a>";
            } else {
                text += note.getDesc().replaceAll("<[^>]*>", "") + "<br>";
            }
        }
        return text;
    }

    /**
     * 取得訂單的資訊
     *
     * @param idNo      帳號
     * @param page      頁次
     * @param pageCap   頁面筆數
     * @param fromDate  搜尋開始時間
     * @param toDate    搜尋結束時間
     * @param callback
     */
    public void getOrderList(final String idNo, final int page, final int pageCap,
                             final String fromDate, final String toDate,
                             final Callback<ArrayList<Order>> callback) {
        // page and pageCap go into the JSON as numbers and the date bounds as the caller's
        // strings, with no format check here.
        JsonObject req = new JsonObject();
        req.addProperty("idno", idNo);
        req.addProperty("page", page);
        req.addProperty("pageCap", pageCap);
        req.addProperty("fdate", fromDate);
        req.addProperty("tdate", toDate);
        req.addProperty("wor00ordrin2", "A3");
        Gson g = new Gson();
        String reqJson = g.toJson(req, new TypeToken<JsonObject>() {
        }.getType());
        ApiClient.getInstance().getFlightApi().GetTktWebOrderList(reqJson, new Callback<ResultList<Order>>() {
            @Override
            public void success(ResultList<Order> ticketOrderResultList, Response response) {
                try {
                    // Only errorCode "0" counts as success. Any other code, or a null code (which
                    // throws and is caught below), reaches the caller as failure(null).
                    if (ticketOrderResultList.errorCode.equals("0")) {
                        //call回去在頁面就可以使用有多少筆資料
                        TicketService.totalCount = ticketOrderResultList.totalCount;
                        callback.success(ticketOrderResultList.result, response);
                    } else {
                        callback.failure(null);
                    }
                } catch (Exception e) {
                    callback.failure(null);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * 訂單查詢
     *
     * @param wtYear  訂單搜尋年份
     * @param wtOrdr  訂單查詢代號
     * @param idNo    訂單搜尋身分證字號或統一編號
     */
    public Observable<Order> getTicketOrder(final String wtYear, final String wtOrdr, final String idNo) {
        JsonObject req = new JsonObject();
        req.addProperty("idno", idNo);
        req.addProperty("wtOrdr", wtOrdr);
        req.addProperty("wtYear", wtYear);
        req.addProperty("cultureID", "ZH_TW");
        Gson g = new Gson();
        String reqJson = g.toJson(req, new TypeToken<JsonObject>() {
        }.getType());
        // Nothing is sent until the Observable is subscribed. The concatMap runs after observeOn,
        // so on the main thread. It emits the single order and completes when errorCode is "0";
        // otherwise it errors with a Throwable whose message is the errorCode, not errorDesc as in
        // addAmount and postOrderLog.
        return ApiClient.getInstance()
                .getFlightApi()
                .getTktWebOrder(reqJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(new Func1<Result<Order>, Observable<Order>>() {
                    @Override
                    public Observable<Order> call(final Result<Order> orderResult) {
                        return Observable.create(new Observable.OnSubscribe<Order>() {
                            @Override
                            public void call(Subscriber<? super Order> subscriber) {
                                if (orderResult.errorCode.equals("0")) {
                                    subscriber.onNext(orderResult.result);
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onError(new Throwable(orderResult.errorCode));
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 傳送訂單資料到使用者信箱
     *
     * @param wtYear   訂單搜尋年份
     * @param wtOrdr   訂單查詢代號
     * @param callback
     */
    public void sendEmail(final String wtYear, final String wtOrdr, final Callback<String> callback) {
        // Handles errors the same way as getOrderList. postOrder calls this after a successful
        // booking and ignores the outcome.
        JsonObject req = new JsonObject();
        req.addProperty("wtOrdr", wtOrdr);
        req.addProperty("wtYear", wtYear);
        req.addProperty("webcurr", "NTD");
        req.addProperty("webCode", "B2C");
        req.addProperty("cultureID", "ZH_TW");
        Gson g = new Gson();
        String reqJson = g.toJson(req, new TypeToken<JsonObject>() {
        }.getType());
        ApiClient.getInstance().getFlightApi().PostSendemail(reqJson, new Callback<Result<String>>() {
            @Override
            public void success(Result<String> sendEmailResult, Response response) {
                try {
                    if (sendEmailResult.errorCode.equals("0")) {
                        callback.success(sendEmailResult.result, response);
                    } else {
                        callback.failure(null);
                    }
                } catch (Exception e) {
                    callback.failure(null);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * Posts the PreOrder model as the request, with the schedulers set by RxTransformers. It emits
     * the AddAmt and completes on errorCode "0"; otherwise it errors with a Throwable carrying
     * errorDesc.
     */
    public Observable<AddAmt> addAmount(PreOrder preorder) {
        return ApiClient.getInstance().getFlightApi()
                .postAddAmt(preorder)
                .compose(RxTransformers.<Result<AddAmt>>schedulerTransformer())
                .concatMap(new Func1<Result<AddAmt>, Observable<AddAmt>>() {
                    @Override
                    public Observable<AddAmt> call(final Result<AddAmt> preorderResult) {
                        return Observable.create(new Observable.OnSubscribe<AddAmt>() {
                            @Override
                            public void call(Subscriber<? super AddAmt> subscriber) {
                                if (preorderResult.errorCode.equals("0")) {
                                    subscriber.onNext(preorderResult.result);
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onError(new Throwable(preorderResult.errorDesc));
                                }
                            }
                        });
                    }
                });

    }

    /**
     * Sends the fixed first argument and the order number to the order API, observes on the main
     * thread, and maps each response through extractResultData.
     */
    public Observable<String> getSalesOrders(String orderNo) {
        return ApiClient.getInstance().getOrderApi().getAppOrderSales("55", orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ResultForB2C, String>() {
                    @Override
                    public String call(ResultForB2C resultForB2C) {
                        return extractResultData(resultForB2C);
                    }
                });

    }

    /**
     * A null or empty rCode counts as success and returns d cast to String; any other rCode yields
     * "". Callers therefore get "" rather than an error, and a d that is not a String throws
     * ClassCastException, which inside map becomes onError.
     */
    static String extractResultData(ResultForB2C resultForB2C)
    {
        return Strings.isNullOrEmpty(resultForB2C.rCode)?
                (String) resultForB2C.d :
               "";
    }


    /**
     * 記錄此次預訂機票的內容
     *
     * @param preOrder
     */
    public Observable<String> postOrderLog(PreOrder preOrder) {
        // Same pattern as addAmount: it emits the result string and completes on errorCode "0",
        // and otherwise errors with errorDesc.
        return ApiClient.getInstance().getFlightApi()
                .postTktWebOrderLog(preOrder)
                .compose(RxTransformers.<Result<String>>schedulerTransformer())
                .concatMap(new Func1<Result<String>, Observable<String>>() {
                    @Override
                    public Observable<String> call(final Result<String> preorderResult) {
                        return Observable.create(new Observable.OnSubscribe<String>() {
                            @Override
                            public void call(Subscriber<? super String> subscriber) {
                                if (preorderResult.errorCode.equals("0")) {
                                    subscriber.onNext(preorderResult.result);
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onError(new Throwable(preorderResult.errorDesc));
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 預訂機票
     *
     * @param postOrder
     */
    public Observable<PostOrderReturnData> postOrder(final PostOrder postOrder) {
        // *********** 預設值 ***********
        postOrder.setAgnt_stfn("");
        // These setters overwrite fields of the caller's own PostOrder before it is sent, so
        // values the caller put in these fields are replaced.
        postOrder.setB2BCAgent("");
        postOrder.setB2bcAgent_eid("");
        postOrder.setInDoor("");
        postOrder.setLog05SessionId("");
        postOrder.setWebcity("city");
        postOrder.setWebcountry("TW");
        postOrder.setWebcurr("NTD");
        postOrder.setWor00agent("U20083");
        postOrder.setWor00comp2("");
        postOrder.setWor00conFax("");
        postOrder.setWor00conTel("");
        postOrder.setWor00conTel1("");
        postOrder.setWor00conTel2("");
        postOrder.setWor00conTel21("");
        postOrder.setWor00conTel3("");
        postOrder.setWor00crs("AB");
        postOrder.setWor00Fsts("");
        postOrder.setWor00getTicket("E");
        postOrder.setWor00ordrin2("A3");
        postOrder.setWor00pcc("1C18");
        postOrder.setWor00Update("0");
        postOrder.setWor00Webcode("B2C");
        postOrder.setWor01conAddr3("");
        postOrder.setWor01conPostcode("");
        postOrder.setWor01conTel("");
        postOrder.setWor01desc("");
        postOrder.setWor01DescZ("");
        postOrder.setWor01Invoice("");
        postOrder.setWor01IoDesc("");
        postOrder.setWor01IP(""); // ** 留空
        postOrder.setWor01title("");
        postOrder.setWor01To("");
        // *********** 預設值結束 ***********

        return ApiClient.getInstance().getFlightApi()
                .postTktWebOrder(postOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(new Func1<Result<PostOrderReturnData>, Observable<PostOrderReturnData>>() {
                    @Override
                    public Observable<PostOrderReturnData> call(final Result<PostOrderReturnData> postReturnDataResult) {
                        // A null or empty errorCode becomes "", so the equals checks below cannot
                        // throw and such a response takes the generic failure path.
                        final String errorCode = Strings.isNullOrEmpty(postReturnDataResult.errorCode) ? "" : postReturnDataResult.errorCode;
                        Observable<PostOrderReturnData> observable = null;
                        if (errorCode.equals("0")) {
                            // The email request runs asynchronously with an empty callback, so its
                            // success or failure never affects what this Observable emits.
                            sendEmail(postReturnDataResult.result.getsYear(), postReturnDataResult.result.getsOrdr(), new Callback<String>() {
                                @Override
                                public void success(String message, Response response) {

                                }

                                @Override
                                public void failure(RetrofitError error) {

                                }
                            });
                            // Success emits the server's PostOrderReturnData, whose sYear/sOrdr
                            // are the order keys the other methods take as wtYear/wtOrdr.
                            observable = Observable.just(postReturnDataResult.result);
                        } else {
                            if (errorCode.equals("205")) {
                                errorTitle = "訊息";
                                errorMessage = "因開票期限之故\n目前無法提供訂位\n請重新搜尋，或電洽服務人員";
                            } else {
                                errorTitle = "訂位失敗";
                                errorMessage = "您所選擇的航班因故無法訂購\n請修改條件重新搜尋，或電洽服務人員";
                            }
                            // A failed booking still emits normally, with an empty
                            // PostOrderReturnData, instead of calling onError. Subscribers have to
                            // detect failure from the object's contents and then read
                            // errorTitle/errorMessage, which are assigned before this emission.
                            observable = Observable.just(new PostOrderReturnData());
                        }
                        return observable;
                    }
                });

    }

    /**
     * 取得 e-Check-in 支援航空公司與機場資訊
     *
     * @param carr     航空
     * @param airport  機場
     * @param callback
     */
    public void getECheckIn(final String carr, final String airport, final Callback<ECheckIn> callback) {
        JsonObject req = new JsonObject();
        req.addProperty("carr", carr);
        req.addProperty("airport", airport);
        Gson g = new Gson();
        String reqJson = g.toJson(req, new TypeToken<JsonObject>() {
        }.getType());
        // Passes Data straight to callback.success, including a null Data; unlike the other
        // callback methods, it checks no error code here.
        ApiClient.getInstance().getFlightApi().GetECheckIn(reqJson, new Callback<ReponseBase<ECheckIn>>() {
            @Override
            public void success(ReponseBase<ECheckIn> eCheckInReponseBase, Response response) {
                callback.success(eCheckInReponseBase.Data, response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * 取得電子機票
     *
     * @param wtYear
     * @param wtOrdr
     * @param callback
     */
    public void getETicket(final String wtYear, final String wtOrdr, final Callback<ETicket> callback) {
        // The request includes a fixed webmember value and the order's year and code, serialized
        // to a string like the other callback methods.
        JsonObject req = new JsonObject();
        req.addProperty("wtYear", wtYear);
        req.addProperty("wtOrdr", wtOrdr);
        req.addProperty("webmember", "LION");
        req.addProperty("cultureId", "ZH_TW");
        Gson g = new Gson();
        String reqJson = g.toJson(req, new TypeToken<JsonObject>() {
        }.getType());
        ApiClient.getInstance().getFlightApi().GetETicket(reqJson, new Callback<ReponseBase<ETicket>>() {
            @Override
            public void success(ReponseBase<ETicket> eTickResult, Response response) {
                // A response without Data becomes failure(null), so success never delivers a null
                // ETicket.
                if (eTickResult.Data != null) {
                    callback.success(eTickResult.Data, response);
                } else {
                    callback.failure(null);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * 電子機票注意事項
     *
     * @param wtYear
     * @param wtOrdr
     * @param callback
     */
    public void getETicketDesc(final String wtYear, final String wtOrdr, final Callback<String> callback) {
        // Same request as getETicket but without the culture field; a null Data becomes
        // failure(null).
        JsonObject req = new JsonObject();
        req.addProperty("wtYear", wtYear);
        req.addProperty("wtOrdr", wtOrdr);
        req.addProperty("webmember", "LION");
        Gson g = new Gson();
        String reqJson = g.toJson(req, new TypeToken<JsonObject>() {
        }.getType());
        ApiClient.getInstance().getFlightApi().GetETktDesc(reqJson, new Callback<ReponseBase<String>>() {
            @Override
            public void success(ReponseBase<String> eTickResult, Response response) {
                if (eTickResult.Data != null) {
                    callback.success(eTickResult.Data, response);
                } else {
                    callback.failure(null);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });

    }

    /**
     * The JsonObject is passed directly to the API rather than serialized to a string first.
     */
    public void readETicket(final String idNo, final Callback<Boolean> callback) {
        JsonObject req = new JsonObject();
        req.addProperty("Idno", idNo);
        req.addProperty("webmember", "LION");
        req.addProperty("wor00ordrin2", "A3");
        ApiClient.getInstance().getFlightApi().PostReadEtkt(req, new Callback<ReponseBase<Boolean>>() {
            @Override
            public void success(ReponseBase<Boolean> readEtkReturn, Response response) {
                try {
                    // A null Data becomes failure(null), and any exception thrown while handling
                    // the response is caught and reported the same way.
                    if (readEtkReturn.Data != null) {
                        callback.success(readEtkReturn.Data, response);
                    } else {
                        callback.failure(null);
                    }
                } catch (Exception e) {
                    callback.failure(null);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * 開票
     *
     * @param wtYear
     * @param wtOrdr
     */
    public Observable<Boolean> issueTicket(final String wtYear, final String wtOrdr) {
        // isETicket is sent as the number 1, while the other fields are strings.
        JsonObject req = new JsonObject();
        req.addProperty("wtYear", wtYear);
        req.addProperty("wtOrdr", wtOrdr);
        req.addProperty("webmember", "LION");
        req.addProperty("WebCode", "B2C");
        req.addProperty("isETicket", 1);

        // Emits true only when the response Data is exactly "success", as decided by isSuccess;
        // every other response emits false instead of an error.
        return ApiClient.getInstance().getFlightApi().postIssueTkt(req)
                .compose(RxTransformers.<ReponseBase<String>>schedulerTransformer())
                .map(new Func1<ReponseBase<String>, Boolean>() {
                    @Override
                    public Boolean call(ReponseBase<String> reponseBase) {
                        return isSuccess(reponseBase);
                    }
                });
    }

    /**
     * 檢查開票是否成功
     *
     * @param reponseBase
     * @return
     */
    static Boolean isSuccess(ReponseBase<String> reponseBase) {
        // The comparison is exact and case-sensitive. A null Data throws NullPointerException,
        // which inside map reaches the subscriber as onError.
        return (reponseBase.Data).equals("success") ? true : false;
    }

    /**
     * 轉單
     *
     * @param outyear 單號查詢年份
     * @param outordr 單號查詢代號
     * @param prof
     */
    public Observable<AutoTran> postAutoTran(final String outyear, final String outordr, final String prof) {
        // sendMessage is sent as the string "0", not a number, alongside the caller's order keys
        // and prof.
        JsonObject req = new JsonObject();
        req.addProperty("webmember", "LION");
        req.addProperty("outyear", outyear);
        req.addProperty("outordr", outordr);
        req.addProperty("prof", prof);
        req.addProperty("sendMessage", "0");
        return ApiClient.getInstance().getFlightApi()
                .postTranOrder(req)
                .compose(RxTransformers.<ReponseBase<AutoTran>>schedulerTransformer())
                .map(new Func1<ReponseBase<AutoTran>, AutoTran>() {
                    @Override
                    public AutoTran call(ReponseBase<AutoTran> autoTranReponseBase) {
                        return toAutoTran(autoTranReponseBase);
                    }
                });
    }

    static AutoTran toAutoTran(ReponseBase<AutoTran> reponseBase) {
        // Returns Data with no error-code or null check, so a response without Data is emitted as
        // null.
        return reponseBase.Data;
    }
}
