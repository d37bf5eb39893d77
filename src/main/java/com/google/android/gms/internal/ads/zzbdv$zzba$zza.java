package com.google.android.gms.internal.ads;

public final class zzbdv$zzba$zza extends zzhbi<zzbdv$zzba, zzbdv$zzba$zza> implements zzbdv$zzbb {
    public zzbdv$zzba$zza() {
        super(zzbdv$zzba.zzh());
    }

    @Override
    public final int zza() {
        return ((zzbdv$zzba) zza_3).zza();
    }

    @Override
    public final int zzb() {
        return ((zzbdv$zzba) zza_3).zzb();
    }

    @Override
    public final int zzc() {
        return ((zzbdv$zzba) zza_3).zzc();
    }

    @Override
    public final zzbdv$zzq zzd() {
        return ((zzbdv$zzba) zza_3).zzd();
    }

    @Override
    public final zzbdv$zzaw zze() {
        return ((zzbdv$zzba) zza_3).zze();
    }

    @Override
    public final boolean zzr() {
        return ((zzbdv$zzba) zza_3).zzr();
    }

    @Override
    public final boolean zzs() {
        return ((zzbdv$zzba) zza_3).zzs();
    }

    @Override
    public final boolean zzt() {
        return ((zzbdv$zzba) zza_3).zzt();
    }

    @Override
    public final boolean zzu() {
        return ((zzbdv$zzba) zza_3).zzu();
    }

    @Override
    public final boolean zzv() {
        return ((zzbdv$zzba) zza_3).zzv();
    }
}
