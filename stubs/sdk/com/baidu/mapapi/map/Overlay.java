// Stand-in for Baidu's map overlay: a layer that a MapView keeps in its list.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
