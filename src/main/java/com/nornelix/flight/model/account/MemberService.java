/*
 * Wraps member-account calls to the remote APIs as RxJava Observables and validates registration
 * input locally. Login and password reset run the request on the io scheduler, deliver on the
 * Android main thread, retry through RetryOnUnauthorized, then flatMap the raw response through
 * small Func1 classes back into buildMemberResult or buildBooleanResult. Registration stores its
 * payload in the static registerDetail, fetches the client IP, has postAddMember stamp that IP
 * into the payload and post it, and maps the reply to its Boolean Data. validateMemberInput,
 * parseBirthday and isValidTaiwanId run without network and report the first problem found.
 */
package com.nornelix.flight.model.account;

import android.util.Log;

import com.google.common.base.Strings;
import com.google.gson.JsonObject;
import com.nornelix.flight.model.apis.ApiClient;
import com.nornelix.flight.model.apis.RetryOnUnauthorized;
import com.nornelix.flight.model.datamodels.GeoInfo;
import com.nornelix.flight.model.datamodels.Ip;
import com.nornelix.flight.model.datamodels.Member;
import com.nornelix.flight.model.datamodels.MemberDetail;
import com.nornelix.flight.model.datamodels.ReponseBase;
import com.nornelix.flight.model.transform.CryptoUtils;
import com.nornelix.flight.model.transform.RxTransformers;

import java.util.ArrayList;
import java.util.Calendar;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class MemberService {
    private static MemberService instance = null;
    /**
     * Shared by register and postAddMember, so two overlapping registrations would overwrite each
     * other's payload.
     */
    private static MemberDetail registerDetail;

    /**
     * Lazily creates the one shared instance; synchronized so concurrent first calls cannot build
     * two.
     */
    public static synchronized MemberService getInstance() {
        if (instance == null) {
            instance = new MemberService();
        }
        return instance;
    }

    /**
     * The account is encrypted with CryptoUtils.encrypt, while the password is sent only as the
     * SHA-512 hex of account plus password, so changing either value changes the hash.
     */
    public Observable<Member> login(String userId, String password) {
        String userIdEnc = CryptoUtils.encrypt(userId, false);
        String passwordEnc = CryptoUtils.sha512Hex(userId + password);
        // Empty strings fill the third and fourth arguments; retryWhen resubscribes to the request
        // only when the RetryOnUnauthorized handler emits for an error, and flatMap then reduces
        // the reply through buildMemberResult.
        return ApiClient.getInstance().getMemberApi().getLogin(userIdEnc, passwordEnc, "", "", "LION")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryOnUnauthorized(ApiClient.getInstance().getTokenService(), ApiClient.getInstance().getInterceptor()))
                .flatMap(MemberResultFunc.create(this));
    }

    /**
     * Turns one response into a single Member or an error, deferred until subscription; the
     * response is captured final so the emission reads it at that time.
     */
    Observable<Member> buildMemberResult(final ReponseBase response) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object subscriber) {
                emitMember((Subscriber) subscriber);
            }

            public void emitMember(Subscriber<? super Member> subscriber) {
                // A failed response becomes onError carrying Msg; a successful one emits exactly
                // one Member and then completes.
                if (response.IsSuccess) {
                    Member member = new Member();
                    // Strips every run of non-word characters and underscores from both English
                    // names, e.g. "O'Neil_" becomes "ONeil"; the Data object is changed in place
                    // before being attached, and both names must be non-null whenever Data is
                    // present.
                    if (response.Data != null) {
                        ((MemberDetail) response.Data).setELastName(((MemberDetail) response.Data).getELastName().replaceAll("[\\W_]+", ""));
                        ((MemberDetail) response.Data).setEFirstName(((MemberDetail) response.Data).getEFirstName().replaceAll("[\\W_]+", ""));
                        member.setMemberData((MemberDetail) response.Data);
                    }
                    // On success Msg must hold an integer status, since parseInt throws
                    // NumberFormatException otherwise; a null Data still yields a Member with only
                    // the status set.
                    member.setStatus(Integer.parseInt(response.Msg));
                    subscriber.onNext(member);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Throwable(response.Msg));
                }
            }
        });
    }

    /**
     * Both the account and the e-mail are encrypted before going into the request body; the other
     * fields are fixed values, and the reply is reduced by buildBooleanResult.
     */
    public Observable<Boolean> resetPassword(String userIdEnc, String eMail) {
        userIdEnc = CryptoUtils.encrypt(userIdEnc, false);
        eMail = CryptoUtils.encrypt(eMail, false);
        JsonObject obj = new JsonObject();
        obj.addProperty("CustId", userIdEnc);
        obj.addProperty("CustEmail", eMail);
        obj.addProperty("CustPswd", "");
        obj.addProperty("PswdDate", "");
        obj.addProperty("CustName", "");
        obj.addProperty("WebSide", "");
        obj.addProperty("WebCountry", "TW");
        obj.addProperty("WebCode", "B2C");
        obj.addProperty("InsertVccsm", false);
        obj.addProperty("Hagent", "LION");

        return ApiClient.getInstance().getMemberApi().postNewCustPassword(obj)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryOnUnauthorized(ApiClient.getInstance().getTokenService(), ApiClient.getInstance().getInterceptor()))
                .flatMap(BooleanResultFunc.create(this));
    }

    /**
     * Maps a response to one Boolean: success with a null or empty Msg gives true, success with
     * any Msg text gives false, and failure becomes onError carrying Msg.
     */
    Observable<Boolean> buildBooleanResult(final ReponseBase response) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object subscriber) {
                emitBoolean((Subscriber) subscriber);
            }

            public void emitBoolean(Subscriber<? super Boolean> subscriber) {
                if (response.IsSuccess) {
                    if (Strings.isNullOrEmpty(response.Msg)) {
                        subscriber.onNext(true);
                    } else {
                        subscriber.onNext(false);
                    }
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Throwable(response.Msg));
                }

            }
        });
    }

    /**
     * Only the two passwords are encrypted; the account id goes into the body as given, and
     * unwrapResponse shapes the reply into an Observable of String.
     */
    public Observable<String> changePassword(String id, String password, String newPassword) {
        password = CryptoUtils.encrypt(password, false);
        newPassword = CryptoUtils.encrypt(newPassword, false);
        JsonObject json = new JsonObject();
        json.addProperty("Account", id);
        json.addProperty("Password", password);
        json.addProperty("NewPassword", newPassword);
        return RxTransformers.unwrapResponse(ApiClient.getInstance().getMemberApi().postPassword(json));
    }

    /**
     * ID, password and e-mail are encrypted; names, country, birthday, sex and phone are stored as
     * given, with agent and eman empty and web code 1. registerDetail is filled before the
     * Observable is returned, so it is set when postAddMember runs on subscription.
     */
    public Observable<Boolean> register(String ID
            , String passWord
            , String eMail
            , String cName, String eFirstName, String eLastName, String country
            , String birthday, String sex, String phone) {
        ID = CryptoUtils.encrypt(ID, false);
        passWord = CryptoUtils.encrypt(passWord, false);
        eMail = CryptoUtils.encrypt(eMail, false);
        registerDetail = new MemberDetail();
        registerDetail.setAccount(ID);
        registerDetail.setPassword(passWord);
        registerDetail.setEMail(eMail);
        registerDetail.setCName(cName);
        registerDetail.setBirthday(birthday);
        registerDetail.setSex(sex);
        registerDetail.setPhone(phone);
        registerDetail.setEFirstName(eFirstName);
        registerDetail.setELastName(eLastName);
        registerDetail.setCountry(country);
        registerDetail.setAgent("");
        registerDetail.setEman("");
        registerDetail.setWebCode(1);

        // On subscription: fetch the IP on the schedulers from schedulerTransformer, unwrap it to
        // a String, post the stored detail with that IP, and map the reply to its Boolean Data.
        return ApiClient.getInstance().getOldApi().getIP()
                .compose(RxTransformers.schedulerTransformer())
                .flatMap(IpStringFunc.getInstance())
                .flatMap(AddMemberFunc.getInstance())
                .map(ResponseDataFunc.getInstance());

    }

    /**
     * Wraps the fetched IP string in a one-item Observable so the chain can flatMap into
     * postAddMember.
     */
    static Observable<String> ipToObservable(Ip ip) {
        return Observable.just(ip.getIp());
    }

    /**
     * Writes the IP into registerDetail before posting, so register must have run first; if
     * registerDetail is still null this throws NullPointerException.
     */
    static Observable<ReponseBase<Boolean>> postAddMember(String ip) {
        registerDetail.setIP(ip);
        return ApiClient.getInstance().getMemberApi().postAddMember(registerDetail);
    }

    /**
     * Casts Data to Boolean; a null Data yields null rather than false.
     */
    static Boolean extractBoolean(ReponseBase reponseBase) {
        return (Boolean) reponseBase.Data;
    }

    /**
     * The account is encrypted in every case; the e-mail is encrypted only when isEncrypt is
     * false, so pass true for an address that is already encrypted. The result or error is only
     * logged through LogNextAction and LogErrorAction.
     */
    public void sendAddMemberEmail(String ID, String email, boolean isEncrypt) {
        String sAccount = CryptoUtils.encrypt(ID, false);
        String sEmail = isEncrypt ? email : CryptoUtils.encrypt(email, false);
        JsonObject InsertJson = new JsonObject();
        InsertJson.addProperty("sAccount", sAccount);
        InsertJson.addProperty("sEmail", sEmail);
        InsertJson.addProperty("Hagent", "LION");
        RxTransformers.unwrapResponse(ApiClient.getInstance().getMemberApi().postSendAddMemberEmailValidate(InsertJson))
                .subscribe(LogNextAction.getInstance(), LogErrorAction.getInstance());
    }

    /**
     * Both log methods share one tag and serve as the subscribe callbacks in sendAddMemberEmail.
     */
    static void logNext(Boolean isSuccess) {
        Log.d("postSendAddMemberEmail", "onNext " + isSuccess);
    }

    static void logError(Throwable e) {
        Log.d("postSendAddMemberEmail", "onError " + e.getMessage());
    }

    // 檢核會員註冊資料
    public static String validateMemberInput(String userId, String password, String confirmPassword, String eMail
            , String cName, String eFirstName, String eLastName, String country
            , String birthday, String sex, String phone) {
        // Returns null when every check passes, otherwise the message of the first failed check;
        // checks run in the order account, password, Chinese name (TW only), English last then
        // first name, birthday, sex against account (TW only), e-mail, phone. country must be
        // non-null once an account is given.
        String errorString = null;
        // 檢查會員帳號
        if (Strings.isNullOrEmpty(userId)) {
            errorString = "會員帳號未輸入";
        } else {
            // 出生國別選擇中華民國（臺灣）
            if (country.equals("TW")) {
                // For TW the account must be a national ID: letters and digits only, at least 6
                // long, a letter first, '1' or '2' second, then the checksum in isValidTaiwanId.
                if (!userId.matches("^[A-Za-z0-9]+$")) {
                    return "會員帳號只能包括英文字母和數字";
                } else if (userId.length() < 6) {
                    // The TW branch enforces only the minimum of 6; isValidTaiwanId later requires
                    // exactly 10 characters.
                    return "會員帳號請輸入長度介於 6 和 20 之間的字串";
                } else if (!userId.substring(0, 1).matches("^[A-Za-z]+$")) {
                    return "會員帳號請輸入正確的身分證號";
                } else if (!userId.substring(1, 2).equals("1") && !userId.substring(1, 2).equals("2")) {
                    return "會員帳號請輸入正確的身分證號";
                } else if (!isValidTaiwanId(userId)) {
                    return "會員帳號請輸入正確的身分證號";
                }
            } else {
                // Other countries need only 6 to 20 letters or digits, e.g. "abc12" fails on
                // length.
                if (!userId.matches("^[A-Za-z0-9]+$")) {
                    return "會員帳號只能包括英文字母和數字";
                } else if (userId.length() > 20 || userId.length() < 6) {
                    return "會員帳號請輸入長度介於 6 和 20 之間的字串";
                }
            }
            // 檢查密碼
            if (Strings.isNullOrEmpty(password)) {
                // The password needs at least 4 characters, only ASCII letters and digits, and
                // must equal confirmPassword exactly.
                errorString = "自訂密碼未輸入";
            } else if (password.length() < 4) {
                errorString = "自訂密碼請輸入長度介於 4 和 10 之間的字串";
            } else if (!(password.matches("^[A-Za-z0-9]+$"))
                    || !(password.matches("^\\w+$"))) {
                return "自訂密碼只能包括英文字母和數字";
            } else if (Strings.isNullOrEmpty(confirmPassword)) {
                errorString = "確認密碼未輸入";
            } else if (!password.equals(confirmPassword)) {
                errorString = "自訂密碼與確認密碼不符";
            } else {
                //  檢查cName
                cName = toFullWidth(cName);
                // cName has already passed through toFullWidth, so half-width characters are
                // shifted before this range test; cName must be non-null here, and the Chinese
                // name is required only for TW.
                if (country.equals("TW")) {
                    if (Strings.isNullOrEmpty(cName)) {
                        return "中文姓名未輸入";
                    } else if (!cName.matches("^[\\u0391-\\uFFE5]+$")) {
                        return "中文姓名僅可輸入中文";
                    }
                }
                //  檢查eLastName
                if (Strings.isNullOrEmpty(eLastName)) {
                    errorString = "英文姓未輸入";
                } else if (!eLastName.matches("^[A-Za-z]+$")) {
                    errorString = "英文姓僅可輸入字母";
                }
                //  檢查eFirstName
                else if (Strings.isNullOrEmpty(eFirstName)) {
                    errorString = "英文名未輸入";
                } else if (!eFirstName.matches("^[A-Za-z]+$")) {
                    errorString = "英文名僅可輸入字母";
                }
                //  檢查birthday格式
                else if (Strings.isNullOrEmpty(birthday)) {
                    // The birthday must be exactly 8 characters such as "19900131", so
                    // slash-separated input fails here before parseBirthday is reached.
                    errorString = "出生日期未輸入";
                } else if (birthday.length() != 8) {
                    errorString = "出生日期請輸入正確的日期";
                } else if (parseBirthday(birthday) == null) {
                    errorString = "出生日期請輸入正確的日期";
                } else {
                    // For TW the ID's second digit must agree with sex: '1' rejects "F" and '2'
                    // rejects "M"; other sex values pass.
                    if (country.equals("TW")) {
                        // 性別選擇錯誤時，顯示如下訊息
                        if (userId.substring(1, 2).equals("1") && sex.equals("F")) {
                            return "性別輸入錯誤，請檢核！";
                        } else if (userId.substring(1, 2).equals("2") && sex.equals("M")) {
                            return "性別輸入錯誤，請檢核！";
                        }
                    }
                    //  檢查E-mail
                    if (Strings.isNullOrEmpty(eMail)) {
                        errorString = "E-mail未輸入";
                    } else if (!eMail.matches("^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$")) {
                        errorString = "E-mail請輸入正確的電子信箱";
                    }
                    //  檢查手機號碼
                    else if (Strings.isNullOrEmpty(phone)) {
                        // The phone must be digits only; for TW it must also start with "09" and
                        // be 10 digits long, e.g. "0912345678".
                        errorString = "聯絡手機未輸入";
                    } else if (!phone.matches("^[0-9]+$")) {
                        errorString = "聯絡手機請輸入正確的手機號碼";
                    } else if (country.equals("TW") && !phone.startsWith("09")) {
                        errorString = "聯絡手機請輸入正確的手機號碼";
                    } else if (country.equals("TW") && phone.length() != 10) {
                        errorString = "聯絡手機請輸入正確的手機號碼";
                    }
                }
            }
        }
        // Holds the first message set by the else-if chains, or null when every check passed.
        return errorString;
    }

    // 出生日期格式檢查
    public static Calendar parseBirthday(String birthday) {
        // Returns null unless the text, after removing '/', is 8 digits forming a real date whose
        // year starts with 19 or 20.
        Calendar date = null;
        // Slashes are dropped first, so "1990/01/31" parses the same as "19900131".
        birthday = birthday.replace("/", "");
        // Only eight digits are parsed; anything else, such as "90-01-01", is no date.
        if (birthday.matches("[0-9]{8}")) {
            int year = Integer.parseInt(birthday.substring(0, 4));
            int month = Integer.parseInt(birthday.substring(4, 6));
            int day = Integer.parseInt(birthday.substring(6, 8));
            if (birthday.substring(0, 2).equals("19") || birthday.substring(0, 2).equals("20")) {
                try {
                    date = Calendar.getInstance();
                    // Calendar is lenient, so an impossible date rolls over and comparing the
                    // fields back detects it: 19900230 becomes 2 March and the month mismatch
                    // gives null, and month 00 rolls into the previous December. The time fields
                    // keep the current clock time.
                    date.set(year, month - 1, day);
                    if (date.get(Calendar.YEAR) != year
                            || date.get(Calendar.MONTH) != month - 1
                            || date.get(Calendar.DAY_OF_MONTH) != day)
                        date = null;
                } catch (Exception e) {
                    date = null;
                }
            }
        }
        return date;
    }

    // 半型轉全型
    private static String toFullWidth(String s) {
        // Adds 65248 to every character except '-' (45), moving ASCII into the Unicode fullwidth
        // block, e.g. 'A' (65) becomes 65313; characters outside ASCII are shifted too, and the
        // input must be non-null.
        char[] chars = s.toCharArray();
        String tmp = "";
        for (int i = 0; i < chars.length; ++i) {
            int chr = (int) chars[i];
            if (chr != 45) chr += 65248;
            tmp += (char) chr;
        }
        return tmp;
    }

    // 檢查中華民國（臺灣）的ID
    private static boolean isValidTaiwanId(String id_str) {
        // Checks length 10, a letter first, '1' or '2' second and digits in positions 1 to 9,
        // returning false at the first format failure, then applies the weighted checksum.
        boolean is = false;
        int[] i = new int[10];
        String str = null;
        char first = '0';
        int sum, i_str;
        int[] first_word = {
                10, 11, 12, 13, 14, 15, 16, 17,
                34, 18, 19, 20, 21, 22, 35, 23,
                24, 25, 26, 27, 28, 29, 32, 30,
                31, 33};
        str = id_str.toUpperCase();
        // 身分證號需有 10 個字元
        if (str.length() != 10) {
            return false;
        }
        if (str.charAt(0) >= 'A' && str.charAt(0) <= 'Z')
            first = str.charAt(0);
        else {
            System.out.println("第一個字錯誤!!");
            return false;
        }
        if (str.charAt(1) != '1' && str.charAt(1) != '2') {
            System.out.println("第二個字錯誤!!");
            return false;
        }
        for (i_str = 1; 10 > i_str; i_str++) {
            if (str.charAt(i_str) >= '0' && str.charAt(i_str) <= '9') {
            } else {
                System.out.println("輸入錯誤!!");
                return false;
            }
        }
        for (i_str = 1; 10 > i_str; i_str++)
            i[i_str] = ((int) str.charAt(i_str)) - ((int) '0');
        // The first letter indexes first_word by its offset from 'A'; the tens digit of that value
        // counts once and its units digit nine times, e.g. a value of 10 starts sum at 1 + 0*9 =
        // 1.
        i[0] = first_word[((int) first) - ((int) 'A')];
        sum = ((i[0] / 10)) + (i[0] % 10) * 9;
        // Digits 1 to 8 get weights 8 down to 1; for digits 1,2,...,8 they add
        // 8+14+18+20+20+18+14+8 = 120, so with a start of 1 the sum is 121 and the check digit
        // must be 9.
        for (i_str = 0; i_str < 8; i_str++)
            sum += (i[i_str + 1] * (8 - i_str));
        // The check digit must equal 10 minus sum mod 10, taken mod 10, so a sum ending in 0
        // needs check digit 0.
        if ((10 - (sum % 10)) % 10 == (i[9]))
            is = true;
        return is;
    }


    /**
     * Returns the info API Observable as is, with no scheduler or retry applied here.
     */
    public Observable<ArrayList<GeoInfo>> getGeoInfo() {
        return ApiClient.getInstance().getInfoApi().GetInfo();
    }

    /**
     * The fields go in unencrypted with the country fixed to TW, and unwrapResultForB2C shapes the
     * reply into an Observable of Boolean.
     */
    public Observable<Boolean> sendMessage(String msgYear, String msgOrder, String message,
                                           String idno) {
        JsonObject obj = new JsonObject();
        obj.addProperty("sMsgYear", msgYear);
        obj.addProperty("sMsgOrder", msgOrder);
        obj.addProperty("sMessage", message);
        obj.addProperty("sIdno", idno);
        obj.addProperty("sWebCountry", "TW");
        return RxTransformers.unwrapResultForB2C(ApiClient.getInstance().getOldApi().postAddSendMsg(obj));
    }
}
