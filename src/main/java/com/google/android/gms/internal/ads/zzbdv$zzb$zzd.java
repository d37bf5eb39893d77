package com.google.android.gms.internal.ads;

public enum zzbdv$zzb$zzd implements zzhbs {
    UNSPECIFIED(0),
    IN_MEMORY(1);

    public final int zzg;

    zzbdv$zzb$zzd(int number) {
        this.zzg = number;
    }

    @Override
    public final String toString() {
        return Integer.toString(zzg);
    }

    @Override
    public final int zza() {
        return zzg;
    }
}
