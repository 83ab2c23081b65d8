/*
 * Base fragment that turns bank account data into display text from string resources. An account
 * type maps to a localized label. A whole account becomes a formatted name built from that label
 * and its last digits. Both methods call getString, so the fragment must be attached to a context.
 */
package com.belrelia.sdk.ui.content.account.bank.template;

import kotlin.jvm.internal.Intrinsics;

import com.belrelia.sdk.core.user.bank.UserBankAccount;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.template.BaseFragment;

import kotlin.NoWhenBranchMatchedException;

public class BankAccountBaseFragment extends BaseFragment {

    public final String format(UserBankAccount.Type $this$format) {
        Intrinsics.checkNotNullParameter($this$format, "$this$format");
        String string;
        // Only Checking and Savings have labels; any other type value throws
        // NoWhenBranchMatchedException.
        switch ($this$format) {
            case Checking:
                string = getString(R.string.axs_sales_balance_account_type_checking);
                break;
            case Savings:
                string = getString(R.string.axs_sales_balance_account_type_savings);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(string, "when (this) {\n        Us\u2026count_type_savings)\n    }");
        return string;
    }

    public final String format(UserBankAccount $this$format) {
        Intrinsics.checkNotNullParameter($this$format, "$this$format");

        UserBankAccount.Type accountType = $this$format.getAccountType();
        Intrinsics.checkNotNullExpressionValue(accountType, "accountType");

        // The format resource takes two arguments in order: first the type label from the method
        // above, then the last digits.
        String string = getString(
                R.string.axs_shared_account_bank_account_name_format,
                format(accountType),
                $this$format.getLastDigits()
        );
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.axs_s\u2026ype.format(), lastDigits)");
        return string;
    }
}
