// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads.internal.adapters;

/**
 * The rewarded video loader's callbacks: a() click, a(AdAdapter) loaded, a(error) failed,
 * b() impression, g() completed, h() closed, i() and j() reward server failed and succeeded,
 * k() activity destroyed. Each does nothing unless overridden.
 */
public abstract class a_2 {
    public void a() {
    }

    public void a(AdAdapter adapter) {
    }

    public void a(com.facebook.ads.internal.protocol.a_2 error) {
    }

    public void b() {
    }

    public void g() {
    }

    public void h() {
    }

    public void i() {
    }

    public void j() {
    }

    public void k() {
    }
}
