/*
 * Declares a PointF subtype with no members of its own.
 */
package com.ralviria.foldergallery.listeners;

import android.graphics.PointF;

public class Vector2D extends PointF {
}
