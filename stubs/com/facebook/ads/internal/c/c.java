// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads.internal.c;

/**
 * An ad that can be released: a() releases it.
 */
public interface c {
    void a();
}
