/*
 * Declares a type with no fields or methods, so only its type carries information.
 */
package com.jm.driver.bean.event;

public class UserInfoRefreshEvent {
}
