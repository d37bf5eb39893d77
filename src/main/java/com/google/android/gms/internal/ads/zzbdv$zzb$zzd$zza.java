package com.google.android.gms.internal.ads;

public final class zzbdv$zzb$zzd$zza implements zzhbu {
    public static final zzbdv$zzb$zzd$zza zza = new zzbdv$zzb$zzd$zza();

    @Override
    public final boolean zza(int i) {
        return (i != 0 ? i != 1 ? null : zzbdv$zzb$zzd.IN_MEMORY : zzbdv$zzb$zzd.UNSPECIFIED) != null;
    }
}
