/*
 * Callbacks the duty-on presenter uses to update the screen: the qd countdown and status text, the
 * accept-type label, the order window and list, the YYD list and count, the Sr value, qd and
 * payment results, and the moves to the front, off duty, to login or closing the activity.
 */
package com.jm.driver.core.dutyon;

import com.jm.driver.bean.OrderDesc;
import com.jm.driver.bean.api.ApiYYD;
import com.library.mvp.MvpView;

import java.util.List;

public interface DutyOnView extends MvpView {

    void refreshQdDjs(String jgdjs);

    void refreshQdType(String tip);

    void refreshYyd(List<ApiYYD> yyds);

    void refreshOrderList();

    void refreshOrderView(int type, String date, OrderDesc orderDesc);

    void showXBView();

    void rereshQdStatus(String statusDesc);

    void hideOrderWin();

    void qdSuccess(String orderId);

    void moveToFont(String tip);

    void startCheckQdList();

    void stopCheckQdList();

    void showPayResult(String orderId);

    void finishAty();

    void showWaittingDialog(String msg);

    void dissWaittingDialog();

    void showLoginView();

    void refreshSr(String sr);

    void refreshYYDCount(int yydCount);

    void showTip(String tips);
}
