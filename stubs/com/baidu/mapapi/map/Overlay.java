// Stand-in for the Baidu map SDK's overlay base (com.baidu.mapapi.map.Overlay): the element type of
// MapView.getOverlays(). The stand-in map draws no overlay.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
