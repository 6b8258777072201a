package com.library.mvp;

/**
 * MVP 中的数据交互层（Model）标记接口
 */
public interface MvpInteractor {
}
