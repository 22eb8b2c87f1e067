/*
 * Declares a generic check that turns one value into a validation result.
 */
package com.tmall.wireless.address.core.validator;

import unnamed.ValidationResult;

/**
 * 校验器接口，用于数据校验
 */
public interface Validator<T>
{
    ValidationResult validate(T address);
}
