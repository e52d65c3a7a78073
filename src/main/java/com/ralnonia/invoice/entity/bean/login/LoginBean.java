/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.ralnonia.invoice.entity.bean.login;

public class LoginBean {
}
