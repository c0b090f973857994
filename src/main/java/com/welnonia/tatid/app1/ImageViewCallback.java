/*
 * Empty marker interface that declares no methods, so implementing it adds no obligations.
 */
package com.welnonia.tatid.app1;

public interface ImageViewCallback {
}
