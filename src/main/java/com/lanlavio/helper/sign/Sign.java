/*
 * Runtime-retained class annotation, inherited by subclasses, that carries one string readable
 * through reflection.
 */
package com.lanlavio.helper.sign;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Sign {

	/**
	 * Applies when no value is given.
	 */
	String value() default "YOUR_SIGN_KEY";

}
