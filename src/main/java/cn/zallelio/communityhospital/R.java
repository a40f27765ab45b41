package cn.zallelio.communityhospital;

public final class R {
}
