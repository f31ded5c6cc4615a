package com.squareup.picasso;

public final class R {
}
