/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralnonia.invoice.entity.bean;

public class MessageNotify {
}
