/*
 * Keeps the password clear button in step with the password field. After each edit it shows the
 * button when the field holds text, and otherwise hides it with GONE so the button takes no layout
 * space.
 */
package cn.zallelio.communityhospital.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class LoginPasswordWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginPasswordWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the clear button only when the field has text. The
     * field is read directly instead of s.
     */
    public final void afterTextChanged(Editable s) {
        String str = this.activity.passwordInput.getText().toString();
        if (!TextUtils.isEmpty(str)) {
            this.activity.clearPasswordButton.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.clearPasswordButton.setVisibility(View.GONE);
    }

    /**
     * beforeTextChanged and onTextChanged are required by TextWatcher but do nothing. All the work
     * happens once the edit has been applied.
     */
    public final void beforeTextChanged(CharSequence paramCharSequence,
            int paramInt1, int paramInt2, int paramInt3) { }
    public final void onTextChanged(CharSequence paramCharSequence,
            int paramInt1, int paramInt2, int paramInt3) { }
}
