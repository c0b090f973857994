/*
 * Marks a scroll edge as none, left or right; top and bottom have no value.
 */
package com.welnonia.tatid.app1;

enum ScrollEdge{
	NONE,
	LEFT,
	RIGHT,
}
