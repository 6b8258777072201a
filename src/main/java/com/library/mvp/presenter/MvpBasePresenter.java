/*
 * Base for presenters. It holds the view passed in and an interactor made by the subclass's
 * createInteractor, which the constructor calls.
 */
package com.library.mvp.presenter;

import com.library.mvp.MvpInteractor;
import com.library.mvp.MvpPresenter;
import com.library.mvp.MvpView;

/**
 * Presenter 基类：持有界面 view，并通过 createInteractor 创建数据交互层 interactor
 */
public abstract class MvpBasePresenter<V extends MvpView, I extends MvpInteractor> implements MvpPresenter {

    protected V view;

    protected I interactor;

    public MvpBasePresenter(V view) {
        this.view = view;
        // createInteractor runs before the subclass constructor body, so subclass fields are still
        // unset when it executes.
        this.interactor = createInteractor();
    }

    /**
     * 创建数据交互层
     */
    public abstract I createInteractor();
}
