/*
 * Adds nothing to ApiClient and only exposes its static helpers under another class name.
 */
package cn.zallelio.communityhospital.api;

public final class ApiShortcuts extends ApiClient {
}
