package com.library.mvp;

/**
 * MVP 中的 Presenter 层标记接口
 */
public interface MvpPresenter {
}
