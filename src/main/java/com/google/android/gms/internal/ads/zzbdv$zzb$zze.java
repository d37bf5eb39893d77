package com.google.android.gms.internal.ads;

public final class zzbdv$zzb$zze extends zzhbo<zzbdv$zzb$zze, zzbdv$zzb$zze$zza> implements zzbdv$zzb$zzf {
    public static final int zza = 1;
    public static final int zzb = 2;
    private static volatile zzhdm<zzbdv$zzb$zze> zzd;
    private static final zzbdv$zzb$zze zzc = new zzbdv$zzb$zze();
    private int zze;
    private boolean zzf;
    private int zzg;

    static {
        zzhbo.zzca(zzbdv$zzb$zze.class, zzc);
    }

    public static void zzw(zzbdv$zzb$zze options, boolean value) {
        options.zze |= 1;
        options.zzf = value;
    }

    public static void zzy(zzbdv$zzb$zze options, int value) {
        options.zze |= 2;
        options.zzg = value;
    }

    @Override
    public final Object zzde(zzhbn method, Object obj, Object obj2) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    Object[] objArr = {"", "", ""};
                    return zzhbo.zzbR(zzc, "", objArr);
                }
            case 3:
                return new zzbdv$zzb$zze();
            case 4:
                return new zzbdv$zzb$zze$zza();
            case 5:
                return zzc;
            case 6:
                {
                    zzhdm parser = zzbdv$zzb$zze.zzd;
                    if (parser == null) {
                        synchronized (zzbdv$zzb$zze.class) {
                            parser = zzbdv$zzb$zze.zzd;
                            if (parser == null) {
                                parser = new zzhbj();
                                zzbdv$zzb$zze.zzd = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static zzbdv$zzb$zze$zza zzc() {
        return (zzbdv$zzb$zze$zza) zzc.zzaZ();
    }

    public static zzbdv$zzb$zze zze() {
        return zzc;
    }

    public static zzbdv$zzb$zze zzi() {
        return zzc;
    }

    @Override
    public final int zza() {
        return zzg;
    }

    @Override
    public final boolean zzf() {
        return zzf;
    }

    @Override
    public final boolean zzg() {
        return (zze & 1) != 0;
    }

    @Override
    public final boolean zzh() {
        return (zze & 2) != 0;
    }
}
