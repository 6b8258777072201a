/*
 * Creates the presenter through createPresenter before calling initM, so presenter is already set
 * inside initM.
 */
package com.jm.driver.base;

import com.library.mvp.MvpPresenter;

public abstract class MvpActivity<P extends MvpPresenter> extends BaseActivity  {
    protected P presenter;

    @Override
    public void init() {
        presenter = createPresenter();
        initM();
    }

    abstract public P createPresenter();

    public abstract void initM();

}
