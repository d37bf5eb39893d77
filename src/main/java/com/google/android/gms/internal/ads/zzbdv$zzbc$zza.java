package com.google.android.gms.internal.ads;

public final class zzbdv$zzbc$zza extends zzhbi<zzbdv$zzbc, zzbdv$zzbc$zza> implements zzbdv$zzbd {
    public zzbdv$zzbc$zza() {
        super(zzbdv$zzbc.zzf());
    }

    @Override
    public final zzbdv$zzq zza() {
        return ((zzbdv$zzbc) zza_3).zza();
    }

    @Override
    public final zzbdv$zzap zzb() {
        return ((zzbdv$zzbc) zza_3).zzb();
    }

    @Override
    public final zzbdv$zzaw zzc() {
        return ((zzbdv$zzbc) zza_3).zzc();
    }

    @Override
    public final boolean zzn() {
        return ((zzbdv$zzbc) zza_3).zzn();
    }

    @Override
    public final boolean zzo() {
        return ((zzbdv$zzbc) zza_3).zzo();
    }

    @Override
    public final boolean zzp() {
        return ((zzbdv$zzbc) zza_3).zzp();
    }
}
