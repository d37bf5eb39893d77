package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public final class zzbdv$zzb$zzc extends zzhbi<zzbdv$zzb, zzbdv$zzb$zzc> implements zzbdv$zzc {
    public zzbdv$zzb$zzc() {
        super(zzbdv$zzb.zzf());
    }

    @Override
    public final int zza() {
        return ((zzbdv$zzb) zza_3).zza();
    }

    @Override
    public final zzbdv$zzb$zza zzb(int i) {
        return ((zzbdv$zzb) zza_3).zzb(i);
    }

    @Override
    public final List zzl() {
        return Collections.unmodifiableList(((zzbdv$zzb) zza_3).zzl());
    }
}
