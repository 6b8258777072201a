/*
 * Operations the duty-on screen calls on its presenter: lifecycle, Sr and YYD refreshes, the
 * accept-type toggle, qd on the shown order, and managing the pending order list.
 */
package com.jm.driver.core.dutyon;

import com.jm.driver.bean.OrderQD;
import com.library.mvp.MvpPresenter;

import java.util.ArrayList;

interface DutyOnPresenter extends MvpPresenter {

        void init();

        void destory();

        void refreshSr();

        void changeQdType();

        void closeCurOrder();



        void qd();

        void xB();

        void getNotFinishOrder();

        ArrayList<OrderQD> getQrderList();

        void getRefreshYYD();


        void refreshCurrOrder(OrderQD orderQD);

        void refreshQDList();
}
