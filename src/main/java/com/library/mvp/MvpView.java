package com.library.mvp;

/**
 * MVP 中的 View 层标记接口，界面（Activity）实现它的子接口
 */
public interface MvpView {
}
