package com.velneria.timapi;

public final class R {

    private  R() {
    }
}
