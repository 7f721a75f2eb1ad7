/*
 * Reads retail outlets and areas from the old API. getRetailAreas fetches the area list, then
 * requests each area's retail list. It pairs every area with its outlet count in a RetailAreaClass
 * and collects these into one list sorted by area number. The other public calls unwrap
 * ResultForB2C responses through RxTransformers, first turning null or empty string filters into
 * null.
 */
package com.nornelix.flight.model.account;

import com.google.common.base.Strings;
import com.nornelix.flight.model.apis.ApiClient;
import com.nornelix.flight.model.datamodels.ResultForB2C;
import com.nornelix.flight.model.datamodels.Retail;
import com.nornelix.flight.model.datamodels.RetailArea;
import com.nornelix.flight.model.transform.RxTransformers;
import com.nornelix.flight.model.viewmodels.RetailAreaClass;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class RetailRepository {
    private static RetailRepository instance;

    public static synchronized RetailRepository getInstance() {
        if (instance == null)
            instance = new RetailRepository();
        return instance;
    }

    /**
     * Any rCode other than "0000" makes the area step emit nothing, so subscribers receive an
     * empty list rather than an error.
     */
    public Observable<ArrayList<RetailAreaClass>> getRetailAreas() {
        return ApiClient.getInstance().getOldApi().getAreaListAndCount()
                .compose(RxTransformers.<ResultForB2C<ArrayList<RetailArea>>>schedulerTransformer())
                .flatMap(new Func1<ResultForB2C<ArrayList<RetailArea>>, Observable<ArrayList<RetailArea>>>() {
                    @Override
                    public Observable<ArrayList<RetailArea>> call(ResultForB2C<ArrayList<RetailArea>> areaResponse) {
                        if (!areaResponse.rCode.equals("0000"))
                            return Observable.empty();
                        return Observable.just(areaResponse.d);
                    }
                })
                .flatMap(new Func1<ArrayList<RetailArea>, Observable<RetailArea>>() {
                    @Override
                    public Observable<RetailArea> call(ArrayList<RetailArea> areas) {
                        return Observable.from(areas);
                    }
                })
                .flatMap(new Func1<RetailArea, Observable<ArrayList<RetailArea>>>() {
                    @Override
                    public Observable<ArrayList<RetailArea>> call(final RetailArea retailArea) {
                        return getRetailAreasByNo(retailArea.getAreaNo());
                    }
                }, new Func2<RetailArea, ArrayList<RetailArea>, RetailAreaClass>() {
                    @Override
                    public RetailAreaClass call(RetailArea retailArea, ArrayList<RetailArea> retailAreas) {
                        RetailAreaClass retailAreaClass = new RetailAreaClass();
                        retailAreaClass.setAreaNo(retailArea.getAreaNo());
                        retailAreaClass.setAreaName(retailArea.getAreaName());
                        retailAreaClass.setTotalRetail(retailAreas.size());
                        return retailAreaClass;
                    }
                })
                // Sorted by numeric area number
                .toSortedList(new Func2<RetailAreaClass, RetailAreaClass, Integer>() {
                    @Override
                    public Integer call(RetailAreaClass retailAreaClass, RetailAreaClass retailAreaClass1) {
                        if (Integer.parseInt(retailAreaClass.getAreaNo()) > Integer.parseInt(retailAreaClass1.getAreaNo()))
                            return 1;
                        else
                            return -1;
                    }
                })
                .map(new Func1<List<RetailAreaClass>, ArrayList<RetailAreaClass>>() {
                    @Override
                    public ArrayList<RetailAreaClass> call(List<RetailAreaClass> retailAreaClasses) {
                        // The cast requires toSortedList to have produced an ArrayList.
                        return (ArrayList<RetailAreaClass>) retailAreaClasses;
                    }
                });
    }

    /**
     * Emits the d field of the area's response without checking it; unlike getRetailAreas, no
     * rCode test or scheduler transformer is applied, so the request runs wherever the outer
     * flatMap subscribes.
     */
    private Observable<ArrayList<RetailArea>> getRetailAreasByNo(final String areaNo) {
        return ApiClient.getInstance().getOldApi().getRetailListTotal(areaNo)
                .flatMap(new Func1<ResultForB2C<ArrayList<RetailArea>>, Observable<ArrayList<RetailArea>>>() {
                    @Override
                    public Observable<ArrayList<RetailArea>> call(ResultForB2C<ArrayList<RetailArea>> retailResponse) {
                        return Observable.just(retailResponse.d);
                    }
                });
    }

    public Observable<ArrayList<Retail>> getRetail24Hours() {
        return RxTransformers.unwrapResultForB2C(ApiClient.getInstance().getOldApi().getRetail24hrList());
    }

  /**
   * Empty strings become null before the call; for example, retailNo "" is sent as null, so an
   * unset filter and an empty one are treated the same.
   */
  public Observable<Retail> getRetailInfo(String retailNo, String areaNo, String name) {
      return RxTransformers.unwrapResultForB2C(ApiClient.getInstance().getOldApi().getRetailinfo(
              Strings.isNullOrEmpty(retailNo) ? null : retailNo,
              Strings.isNullOrEmpty(areaNo) ? null : areaNo,
              Strings.isNullOrEmpty(name) ? null : name));
  }

  /**
   * The same empty-to-null rule applies to areaNo and keyword; page is passed as given.
   */
  public Observable<ArrayList<Retail>> getRetailList(String areaNo, String keyword, int page) {
      return RxTransformers.unwrapResultForB2C(ApiClient.getInstance().getOldApi().getRetailList(
              Strings.isNullOrEmpty(areaNo) ? null : areaNo,
              Strings.isNullOrEmpty(keyword) ? null : keyword,
              page));
  }
}
