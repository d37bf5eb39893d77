package com.google.android.gms.internal.ads;

public final class zzbdv$zzb$zza$zza extends zzhbi<zzbdv$zzb$zza, zzbdv$zzb$zza$zza> implements zzbdv$zzb$zzb {
    public zzbdv$zzb$zza$zza() {
        super(zzbdv$zzb$zza.zzd());
    }

    @Override
    public final zzbdv$zzb$zzd zzk() {
        return ((zzbdv$zzb$zza) zza_3).zzk();
    }

    @Override
    public final zzbdv$zzb$zze zzl() {
        return ((zzbdv$zzb$zza) zza_3).zzl();
    }

    @Override
    public final zzbdv$zzb$zzg zzm() {
        return ((zzbdv$zzb$zza) zza_3).zzm();
    }

    @Override
    public final boolean zzn() {
        return ((zzbdv$zzb$zza) zza_3).zzn();
    }

    @Override
    public final boolean zzo() {
        return ((zzbdv$zzb$zza) zza_3).zzo();
    }

    @Override
    public final boolean zzp() {
        return ((zzbdv$zzb$zza) zza_3).zzp();
    }
}
