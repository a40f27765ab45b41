// Stand-in for Umeng's update SDK: the details of a newer version (the stand-in never finds one).
package com.umeng.update;

public class UpdateResponse {
}
