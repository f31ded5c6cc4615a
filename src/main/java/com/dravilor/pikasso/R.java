package com.dravilor.pikasso;

public final class R {
}
