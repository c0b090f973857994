package com.welnonia.tatid.app1;

/** Factory of dashboard item views. */
public interface DashboardItemFactory extends ItemFactory {
}
