/*
 * Declares an activity that adds nothing to BaseActivity.
 */
package cn.zallelio.communityhospital.activity;

public class ShequActivity extends BaseActivity {
}
