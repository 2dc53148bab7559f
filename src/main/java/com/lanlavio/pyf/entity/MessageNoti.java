/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.lanlavio.pyf.entity;

public class MessageNoti {
}
