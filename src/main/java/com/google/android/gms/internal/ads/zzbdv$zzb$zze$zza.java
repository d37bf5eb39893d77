package com.google.android.gms.internal.ads;

public final class zzbdv$zzb$zze$zza extends zzhbi<zzbdv$zzb$zze, zzbdv$zzb$zze$zza> implements zzbdv$zzb$zzf {
    public zzbdv$zzb$zze$zza() {
        super(zzbdv$zzb$zze.zze());
    }

    @Override
    public final int zza() {
        return ((zzbdv$zzb$zze) zza_3).zza();
    }

    @Override
    public final boolean zzf() {
        return ((zzbdv$zzb$zze) zza_3).zzf();
    }

    @Override
    public final boolean zzg() {
        return ((zzbdv$zzb$zze) zza_3).zzg();
    }

    @Override
    public final boolean zzh() {
        return ((zzbdv$zzb$zze) zza_3).zzh();
    }
}
