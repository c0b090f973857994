/*
 * Lists the kinds of change that can be made to an image's displayed size or position.
 */
package com.welnonia.tatid.app1;

/**
 * Types of supported changes in image dimension.
 */
public enum ImageChangeType {
  Center,
  Move,
  Zoom,
  Layout,
  Reset;
}
