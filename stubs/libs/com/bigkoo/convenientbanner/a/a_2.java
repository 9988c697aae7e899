/*
 * Stand-in for the ConvenientBanner library, which no registry serves: the page creator, under the
 * name this project's callers use. a() makes a page holder (a Holder).
 */
package com.bigkoo.convenientbanner.a;

public interface a_2 {
    Object a();
}
