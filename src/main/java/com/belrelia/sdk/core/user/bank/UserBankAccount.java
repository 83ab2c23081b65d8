/*
 * Models one bank account read from JSON. getAccountType maps the account type text to the Type
 * enum, and Type.getValue gives back the numeric codes 1 and 2.
 */
package com.belrelia.sdk.core.user.bank;

import com.google.gson.annotations.SerializedName;

public class UserBankAccount {
    public static final int TYPE_CHECKING = 1;
    public static final int TYPE_SAVINGS = 2;

    public enum Type {
        Checking,
        Savings;

        public int getValue() {
            switch (this) {
                case Checking:
                    return TYPE_CHECKING;
                case Savings:
                // The default shares the Savings branch, so the switch returns a value on every
                // path.
                default:
                    return TYPE_SAVINGS;
            }
        }
    }

    @SerializedName("SettlementMethodId")
    private long settlementMethodId;

    @SerializedName("LastFourDigits")
    private String lastDigits;

    @SerializedName("AccountType")
    private String type;

    public Type getAccountType() {
        if (type == null) {
            return null;
        }

        // Matching ignores case, so "CHECKING" and "Checking" both give Checking. Unknown text, or
        // a missing key, gives null.
        switch (type.toLowerCase()) {
            case "checking": return Type.Checking;
            case "savings": return Type.Savings;
            default: return null;
        }
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public long getSettlementMethodId() {
        return settlementMethodId;
    }
}
