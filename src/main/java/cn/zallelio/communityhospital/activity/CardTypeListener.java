/*
 * Card type dialog of MemEditActivity: one index reads both cardTypeValues and cardTypeNames,
 * keeping the code in cardType and showing the matching name.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class CardTypeListener implements DialogInterface.OnClickListener {
	final MemEditActivity activity;

	CardTypeListener(MemEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.cardType = activity.cardTypeValues[which];
		activity.cardTypeText.setText(activity.cardTypeNames[which]);
	}
}
