package com.google.android.gms.internal.ads;

public final class zzbdv$zzb$zzg$zza extends zzhbi<zzbdv$zzb$zzg, zzbdv$zzb$zzg$zza> implements zzbdv$zzb$zzh {
    public zzbdv$zzb$zzg$zza() {
        super(zzbdv$zzb$zzg.zze());
    }

    @Override
    public final int zza() {
        return ((zzbdv$zzb$zzg) zza_3).zza();
    }

    @Override
    public final boolean zzh() {
        return ((zzbdv$zzb$zzg) zza_3).zzh();
    }

    @Override
    public final boolean zzi() {
        return ((zzbdv$zzb$zzg) zza_3).zzi();
    }

    @Override
    public final boolean zzj() {
        return ((zzbdv$zzb$zzg) zza_3).zzj();
    }

    @Override
    public final boolean zzk() {
        return ((zzbdv$zzb$zzg) zza_3).zzk();
    }

    @Override
    public final boolean zzl() {
        return ((zzbdv$zzb$zzg) zza_3).zzl();
    }
}
