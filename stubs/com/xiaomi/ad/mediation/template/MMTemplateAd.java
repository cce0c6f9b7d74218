package com.xiaomi.ad.mediation.template;

/** Stand-in for the ad mediation SDK's template ad; the bridge only names it as a field's type. */
public class MMTemplateAd {
}
