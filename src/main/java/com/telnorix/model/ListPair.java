/*
 * Two parallel raw lists, items and images, kept in one serializable object.
 */
package com.telnorix.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 列表适配器中的项
 */
public class ListPair implements Serializable
{
    public ArrayList items, images;
}
