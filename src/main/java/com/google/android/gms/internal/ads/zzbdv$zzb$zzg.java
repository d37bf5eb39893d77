package com.google.android.gms.internal.ads;

public final class zzbdv$zzb$zzg extends zzhbo<zzbdv$zzb$zzg, zzbdv$zzb$zzg$zza> implements zzbdv$zzb$zzh {
    public static final int zza = 1;
    public static final int zzb = 2;
    public static final int zzc = 3;
    private static volatile zzhdm<zzbdv$zzb$zzg> zze;
    private static final zzbdv$zzb$zzg zzd = new zzbdv$zzb$zzg();
    private int zzf;
    private boolean zzg;
    private boolean zzh;
    private int zzi;

    static {
        zzhbo.zzca(zzbdv$zzb$zzg.class, zzd);
    }

    public static void zzA(zzbdv$zzb$zzg settings, boolean value) {
        settings.zzf |= 2;
        settings.zzh = value;
    }

    public static void zzC(zzbdv$zzb$zzg settings, int value) {
        settings.zzf |= 4;
        settings.zzi = value;
    }

    public static void zzy(zzbdv$zzb$zzg settings, boolean value) {
        settings.zzf |= 1;
        settings.zzg = value;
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
                    Object[] objArr = {"", "", "", ""};
                    return zzhbo.zzbR(zzd, "", objArr);
                }
            case 3:
                return new zzbdv$zzb$zzg();
            case 4:
                return new zzbdv$zzb$zzg$zza();
            case 5:
                return zzd;
            case 6:
                {
                    zzhdm parser = zzbdv$zzb$zzg.zze;
                    if (parser == null) {
                        synchronized (zzbdv$zzb$zzg.class) {
                            parser = zzbdv$zzb$zzg.zze;
                            if (parser == null) {
                                parser = new zzhbj();
                                zzbdv$zzb$zzg.zze = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static zzbdv$zzb$zzg$zza zzc() {
        return (zzbdv$zzb$zzg$zza) zzd.zzaZ();
    }

    public static zzbdv$zzb$zzg zze() {
        return zzd;
    }

    public static zzbdv$zzb$zzg zzf() {
        return zzd;
    }

    @Override
    public final int zza() {
        return zzi;
    }

    @Override
    public final boolean zzh() {
        return zzg;
    }

    @Override
    public final boolean zzi() {
        return zzh;
    }

    @Override
    public final boolean zzj() {
        return (zzf & 1) != 0;
    }

    @Override
    public final boolean zzk() {
        return (zzf & 2) != 0;
    }

    @Override
    public final boolean zzl() {
        return (zzf & 4) != 0;
    }
}
