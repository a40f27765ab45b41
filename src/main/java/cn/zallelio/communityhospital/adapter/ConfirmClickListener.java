/*
 * Handles the confirm click of an InputDialog: reads the text typed into its input view, passes it
 * to the dialog callback's onComfirmClick2, then dismisses the dialog.
 */
package cn.zallelio.communityhospital.adapter;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final InputDialog dialog;

    ConfirmClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String input_person_id = dialog.inputView.getText().toString();
        dialog.callback.onComfirmClick2(input_person_id);
        dialog.dismiss();
    }
}
