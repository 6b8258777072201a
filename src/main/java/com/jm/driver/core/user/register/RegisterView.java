/*
 * Screen operations the registration presenter calls: tips, a loading dialog, company names to
 * choose from, switching between steps and final success.
 */
package com.jm.driver.core.user.register;

import com.library.mvp.MvpView;

public interface RegisterView extends MvpView {
    void getYzmStart();

    void showTip(String tip);

    void showLoadding(String tip);

    void hideLoadding();

    void refreshCompanyList(String[] names);

    void showStep1();

    void showStep2();

    void showStep3();

    void registerSucess();
}
