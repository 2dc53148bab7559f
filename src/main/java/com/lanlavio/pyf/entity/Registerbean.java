package com.lanlavio.pyf.entity;

/**
 * The answer of register/tel: the same shape as a login's.
 */
public class Registerbean extends LoginBean {
}
