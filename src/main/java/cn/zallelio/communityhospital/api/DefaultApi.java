/*
 * Declares an empty final subclass of ApiClient that adds no members of its own.
 */
package cn.zallelio.communityhospital.api;

public final class DefaultApi extends ApiClient {
}
