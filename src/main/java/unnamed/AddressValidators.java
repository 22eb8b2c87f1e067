/*
 * Factories for the address form's validation steps. Each returns a fresh ValidationHandler that
 * checks one AddressInfo field and yields either a failure with a message or success. Callers link
 * handlers with setNext, so one validate call reports every failing field.
 */
package unnamed;

import android.text.TextUtils;

import com.tmall.wireless.address.bean.AddressInfo;

public class AddressValidators {
    public static ValidationHandler<AddressInfo> fullNameValidator() {
        return new ValidationHandler<AddressInfo>() {
            @Override
            protected ValidateResult validateSelf(AddressInfo subject) {
                return validateFullName(subject);
            }

            protected ValidateResult validateFullName(AddressInfo subject) {
                // Null or empty fails first, then the length must be 2 to 15 chars: a one-char
                // name fails and a 15-char name passes.
                if (TextUtils.isEmpty(subject.fullName)) {
                    return ValidateResult.failure("未填写姓名");
                } else if (subject.fullName.length() < 2) {
                    return ValidateResult.failure("姓名最短为 2 个字");
                } else if (subject.fullName.length() > 15) {
                    return ValidateResult.failure("姓名最长为 15 个字");
                }

                return ValidateResult.success();
            }
        };
    }

    public static ValidationHandler<AddressInfo> mobileValidator() {
        return new ValidationHandler<AddressInfo>() {
            @Override
            public ValidateResult validateSelf(AddressInfo subject) {
                return validateMobile(subject);
            }

            public ValidateResult validateMobile(AddressInfo subject) {
                // mobile must be non-null, because trim runs before the empty check. Spaces around
                // the number do not count toward its length.
                String mobile = subject.mobile.trim();
                if (TextUtils.isEmpty(mobile)) {
                    return ValidateResult.failure("未填写手机号码");
                } else if (mobile.length() < 6 || mobile.length() > 20) {
                    return ValidateResult.failure("手机号码为 6-20 位数字");
                }

                return ValidateResult.success();
            }
        };
    }

    public static ValidationHandler<AddressInfo> postValidator() {
        return new ValidationHandler<AddressInfo>() {
            @Override
            public ValidateResult validateSelf(AddressInfo subject) {
                return validatePost(subject);
            }

            public ValidateResult validatePost(AddressInfo subject) {
                // Only presence is checked, so any non-empty post passes.
                if (TextUtils.isEmpty(subject.post)) {
                    return ValidateResult.failure("未填写邮政编码");
                }

                return ValidateResult.success();
            }
        };
    }

    public static ValidationHandler<AddressInfo> divisionValidator() {
        return new ValidationHandler<AddressInfo>() {
            @Override
            public ValidateResult validateSelf(AddressInfo subject) {
                return validateDivision(subject);
            }

            public ValidateResult validateDivision(AddressInfo subject) {
                // Any non-empty division code passes.
                if (TextUtils.isEmpty(subject.divisionCode)) {
                    return ValidateResult.failure("未选择区域");
                }
                return ValidateResult.success();
            }
        };
    }

    public static ValidationHandler<AddressInfo> detailValidator() {
        return new ValidationHandler<AddressInfo>() {
            @Override
            public ValidateResult validateSelf(AddressInfo subject) {
                return validateDetail(subject);
            }

            public ValidateResult validateDetail(AddressInfo subject) {
                // Length is counted in chars, 5 to 60 inclusive. Unlike in the mobile check,
                // leading and trailing spaces count.
                if (TextUtils.isEmpty(subject.addressDetail)) {
                    return ValidateResult.failure("未填写详细地址");
                } else if (subject.addressDetail.length() < 5) {
                    return ValidateResult.failure("详细地址最短为 5 个字");
                } else if (subject.addressDetail.length() > 60) {
                    return ValidateResult.failure("详细地址最长为 60 个字");
                }
                return ValidateResult.success();
            }
        };
    }
}
