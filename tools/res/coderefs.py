"""Collect resource references from the app's sources (src/main/java).

collect(java_root, skip_files) -> Refs with
  refs[type] -> {name: set(files)}
  layouts: layout name -> LayoutSpec (root type, children, data-binding info)
  string_args[name] -> max number of format arguments callers pass
  plural_args[name] -> same for plurals
  styleable usage (array names, index names -> formats), theme-like style uses, bitmap-decoded names.
"""
import os
import re
from collections import defaultdict

TYPES = ('anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|'
         'menu|mipmap|navigation|plurals|raw|string|style|styleable|transition|xml|ViewId|id_2')
# R qualifiers used in this tree: plain R, fully qualified module R, and Kotlin import aliases.
REF_RE = re.compile(r'(?<![\w$])((?:[A-Za-z_][\w]*\.)*)(R|RestructureR|WidgetR|CommonR|ConversationR)[.$](' + TYPES + r')\.([A-Za-z_]\w*)')
TYPE_ALIAS = {'ViewId': 'id', 'id_2': 'id'}
COMMENT_RE = re.compile(r'/\*.*?\*/|//[^\n]*', re.S)
STRING_LIT_RE = re.compile(r'"(?:\\.|[^"\\\n])*"')

# Known short names LayoutInflater resolves by itself (android.widget / android.view / android.webkit).
ANDROID_VIEW_PKGS = ('android.widget.', 'android.view.', 'android.webkit.')

# Calls whose R.id argument looks a view up in the inflated layout; value: view type it implies.
LOOKUP_CALLS = {
    'findViewById': None, 'requireViewById': None, 'getView': None, 'findView': None, 'findChildView': None,
    'findChildViewById': None, 'getViewOrNull': None, 'findViewAndBind': None,
    'setVisibleOrGone': None, 'setVisible': None, 'setGone': None, 'setViewVisibility': None,
    'setOnClickListener': None, 'setOnLongClickListener': None, 'setEnabled': None,
    'setText': 'TextView', 'setTextColorRes': 'TextView', 'setTextColor': 'TextView', 'setCharSequence': 'TextView',
    'setTextViewText': 'TextView', 'setViewText': 'TextView', 'setTextWithColorAndBackground': 'TextView',
    'setImageResourceCenterInside': 'ImageView', 'setImageResource': 'ImageView', 'setImageDrawable': 'ImageView',
    'setImageBitmap': 'ImageView', 'setImageViewResource': 'ImageView', 'setImageViewBitmap': 'ImageView',
    'setBackgroundResource': None, 'setBackgroundRes': None, 'setChecked': 'CheckBox',
}
LOOKUP_RE = re.compile(r'\b(' + '|'.join(LOOKUP_CALLS) + r')\s*(?:<\s*([\w.]+)\??\s*>)?\s*\(\s*(?:[\w.()]+\s*,\s*)?'
                       r'(?:[\w.]*\.)?(?:R|RestructureR|WidgetR|CommonR|ConversationR)[.$](?:id|ViewId|id_2)\.(\w+)')
BINDVIEW_RE = re.compile(r'@BindView\(\s*(?:[\w.]*\.)?R[.$]id\.(\w+)\s*\)\s*(?:@\w+\s+)*(?:public\s+|protected\s+|private\s+)?([\w.<>]+)\s+\w+')


def strip(s):
    s = COMMENT_RE.sub(lambda m: ' ' if m.group(0).startswith('//') else re.sub(r'[^\n]', ' ', m.group(0)), s)
    return s


def camel_to_snake(s):
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', s).lower()


def norm(s):
    return s.replace('_', '').lower()


def split_args(s, start):
    """s[start] is just after '('. Return (list of top-level arg strings, end index)."""
    depth = 0
    args = []
    cur = []
    i = start
    while i < len(s):
        c = s[i]
        if c == '"':
            m = STRING_LIT_RE.match(s, i)
            if m:
                cur.append(m.group(0))
                i = m.end()
                continue
        if c in '([{':
            depth += 1
        elif c in ')]}':
            if depth == 0:
                a = ''.join(cur).strip()
                if a or args:
                    args.append(a)
                return args, i
            depth -= 1
        elif c == ',' and depth == 0:
            args.append(''.join(cur).strip())
            cur = []
            i += 1
            continue
        cur.append(c)
        i += 1
    return args, i


class SourceFile:
    def __init__(self, path, rel, text):
        self.path = path
        self.rel = rel
        self.raw = text
        self.text = strip(text)
        m = re.search(r'^\s*package\s+([\w.]+)', self.text, re.M)
        self.package = m.group(1) if m else ''
        self.imports = {}
        for m in re.finditer(r'^\s*import\s+([\w.]+?)(?:\s+as\s+(\w+))?\s*;?\s*$', self.text, re.M):
            fq = m.group(1)
            alias = m.group(2) or fq.rsplit('.', 1)[-1]
            self.imports[alias] = fq
        self.is_kotlin = rel.endswith('.kt')


class LayoutSpec:
    def __init__(self, name):
        self.name = name
        self.root = None          # type (FQN or short) of the root
        self.root_merge = False
        self.views = {}           # id -> type
        self.order = []           # ids in order
        self.includes = []        # (id or None, layout name)
        self.databinding = False
        self.variables = []       # (name, type)
        self.tags = {}            # binding index -> type (views found by tag, no id)
        self.include_tags = {}    # include index -> layout
        self.include_parent = {}  # include index -> the slot of the view that holds it (not the root)
        self.sources = set()

    def add_view(self, vid, vtype, override=False):
        if vid in self.views:
            old = self.views[vid]
            if override or old in (None, 'View', 'android.view.View'):
                if vtype:
                    self.views[vid] = vtype
            return
        self.views[vid] = vtype
        self.order.append(vid)


class Refs:
    def __init__(self):
        self.refs = defaultdict(lambda: defaultdict(set))
        self.layouts = {}
        self.string_args = defaultdict(int)
        self.plural_args = defaultdict(int)
        self.styleable_arrays = set()
        self.styleable_formats = defaultdict(set)   # styleable ref name -> formats
        self.theme_uses = defaultdict(set)           # style name -> kinds ('theme','dialog','bottomsheet')
        self.bitmap_names = set()                    # (type, name) decoded as bitmaps
        self.animation_drawables = set()
        self.string_arrays = defaultdict(set)        # array name -> kinds
        self.unplaced_ids = set()
        self.binding_classes = {}                    # simple class name -> layout
        self.class_index = {}                        # FQN -> path
        self.class_super = {}                        # FQN -> super simple/FQN

    def layout(self, name):
        if name not in self.layouts:
            self.layouts[name] = LayoutSpec(name)
        return self.layouts[name]


def resolve_type(t, sf, refs):
    """Resolve a simple/qualified Java/Kotlin type name to the name a layout XML tag needs."""
    if not t:
        return None
    t = t.strip().rstrip('?').strip()
    t = re.sub(r'<.*>', '', t).strip()
    if not t or t in ('T', 'V', 'VB', 'Any', 'Object'):
        return None
    if '.' in t and t[0].islower():
        return t
    head = t.split('.')[0]
    if head in sf.imports:
        fq = sf.imports[head] + t[len(head):]
        return fq
    # same package
    cand = sf.package + '.' + head
    if cand in refs.class_index:
        return cand + t[len(head):]
    return t  # short name, assume android.widget/view


ANDROID_VIEWS = set()
_av = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'android_views.txt')
if os.path.exists(_av):
    ANDROID_VIEWS = {l.strip() for l in open(_av) if l.strip() and not l.startswith('#')}
# short names the code uses without an import we could see (Kotlin star imports, missing imports)
KNOWN_FQN = {
    'RecyclerView': 'androidx.recyclerview.widget.RecyclerView',
    'ConstraintLayout': 'androidx.constraintlayout.widget.ConstraintLayout',
    'CoordinatorLayout': 'androidx.coordinatorlayout.widget.CoordinatorLayout',
    'NestedScrollView': 'androidx.core.widget.NestedScrollView',
    'ViewPager2': 'androidx.viewpager2.widget.ViewPager2',
    'ViewPager': 'androidx.viewpager.widget.ViewPager',
    'SwipeRefreshLayout': 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout',
    'CardView': 'androidx.cardview.widget.CardView',
    'AppCompatTextView': 'androidx.appcompat.widget.AppCompatTextView',
    'AppCompatImageView': 'androidx.appcompat.widget.AppCompatImageView',
    'AppCompatEditText': 'androidx.appcompat.widget.AppCompatEditText',
    'AppCompatButton': 'androidx.appcompat.widget.AppCompatButton',
    'AppCompatCheckBox': 'androidx.appcompat.widget.AppCompatCheckBox',
    'LinearLayoutCompat': 'androidx.appcompat.widget.LinearLayoutCompat',
    'Toolbar': 'androidx.appcompat.widget.Toolbar',
    'SwitchCompat': 'androidx.appcompat.widget.SwitchCompat',
    'MaterialRadioButton': 'com.google.android.material.radiobutton.MaterialRadioButton',
    'MaterialButton': 'com.google.android.material.button.MaterialButton',
    'MaterialCardView': 'com.google.android.material.card.MaterialCardView',
    'ShapeableImageView': 'com.google.android.material.imageview.ShapeableImageView',
    'TabLayout': 'com.google.android.material.tabs.TabLayout',
    'AppBarLayout': 'com.google.android.material.appbar.AppBarLayout',
    'FloatingActionButton': 'com.google.android.material.floatingactionbutton.FloatingActionButton',
    'SwitchMaterial': 'com.google.android.material.switchmaterial.SwitchMaterial',
    'LottieAnimationView': 'com.airbnb.lottie.LottieAnimationView',
    'EmojiTextView': 'androidx.emoji2.widget.EmojiTextView',
    'FragmentContainerView': 'androidx.fragment.app.FragmentContainerView',
    'PreviewView': 'androidx.camera.view.PreviewView',
}
SIMPLE_INDEX = {}
NOT_VIEWS = re.compile(r'(LayoutParams|Params|Drawable|Bitmap|Color|String|Integer|Int|Boolean|Listener|Callback|Adapter|Holder|Binding|Animation|Animator|Context|Fragment|Activity|Dialog)$')


def _simple_index(refs):
    if not SIMPLE_INDEX and refs is not None:
        for fq in refs.class_index:
            SIMPLE_INDEX.setdefault(fq.rsplit('.', 1)[-1], []).append(fq)
    return SIMPLE_INDEX


def normalize_type(t, refs=None):
    """Make a resolved type safe for a layout: a view class LayoutInflater can find, or None."""
    if not t:
        return None
    last = t.replace('$', '.').split('.')[-1]
    if NOT_VIEWS.search(last) or last.isupper() or not last[:1].isupper():
        return None
    if '.' not in t:
        if t in ANDROID_VIEWS:
            return t
        if t in KNOWN_FQN:
            return KNOWN_FQN[t]
        cands = _simple_index(refs).get(t, [])
        if len(cands) == 1:
            return cands[0]
        return None
    return t


def tag_for(t, refs=None):
    """XML element (tag, class attr or None) for a resolved type."""
    t = normalize_type(t, refs) if t else t
    if not t:
        return 'View', None
    for p in ANDROID_VIEW_PKGS:
        if t.startswith(p) and t.count('.') == p.count('.'):
            t = t[len(p):]
            break
    fix = {'View': 'View', 'ViewGroup': 'FrameLayout', 'AbsListView': 'ListView', 'AdapterView': 'ListView',
           'CompoundButton': 'CheckBox', 'AbsSeekBar': 'SeekBar', 'ViewAnimator': 'ViewFlipper',
           'ViewStubProxy': 'ViewStub', 'androidx.databinding.ViewStubProxy': 'ViewStub',
           'MaterialButtonToggleGroup': 'com.google.android.material.button.MaterialButtonToggleGroup'}
    if t in fix:
        t = fix[t]
    if '.' not in t:
        return t, None
    # nested class: pkg.Outer.Inner -> <view class="pkg.Outer$Inner"> (only when pkg.Outer is a class)
    parts = t.split('.')
    caps = [i for i, p in enumerate(parts) if p[:1].isupper()]
    outer = '.'.join(parts[:caps[0] + 1]) if caps else None
    if len(caps) > 1 and refs is not None and outer in refs.class_index and t not in refs.class_index:
        first = caps[0]
        cls = '.'.join(parts[:first + 1]) + '$' + '$'.join(parts[first + 1:])
        return 'view', cls
    return t, None


def collect(java_root, skip_files):
    refs = Refs()
    files = []
    for dp, dn, fn in os.walk(java_root):
        for f in fn:
            if not (f.endswith('.java') or f.endswith('.kt')):
                continue
            p = os.path.join(dp, f)
            rel = os.path.relpath(p, java_root)
            if rel in skip_files or rel.startswith('gen/'):
                continue
            files.append((p, rel))
    files.sort()
    sfs = []
    for p, rel in files:
        with open(p, encoding='utf-8', errors='replace') as fh:
            sf = SourceFile(p, rel, fh.read())
        sfs.append(sf)
        base = os.path.splitext(os.path.basename(rel))[0].split('.')[0]
        refs.class_index[(sf.package + '.' + base) if sf.package else base] = rel
        for m in re.finditer(r'\bclass\s+(\w+)[^{]*?(?:extends|:)\s*([\w.]+)', sf.text):
            refs.class_super.setdefault((sf.package + '.' + m.group(1)), (sf, m.group(2)))
    bind_files = [sf for sf in sfs if '/databinding/' in '/' + sf.rel and sf.rel.endswith('Binding.java')]
    impl_files = {sf.rel: sf for sf in sfs if '/databinding/' in '/' + sf.rel and sf.rel.endswith('BindingImpl.java')}
    # pass 1: plain references
    for sf in sfs:
        t = sf.text
        static_types = {}
        for m in re.finditer(r'^\s*import\s+[\w.]+\.R\.(\w+)\s*;?\s*$', t, re.M):
            static_types[m.group(1)] = True
        for m in REF_RE.finditer(t):
            prefix = m.group(1)
            if prefix.startswith('android.') or prefix == 'android.':
                continue
            typ = TYPE_ALIAS.get(m.group(3), m.group(3))
            refs.refs[typ][m.group(4)].add(sf.rel)
        for st in static_types:
            for m in re.finditer(r'(?<![\w.])' + st + r'\.([a-z_]\w*)', t):
                refs.refs[st][m.group(1)].add(sf.rel)
        _format_args(sf, refs)
        _styleables(sf, refs)
        _themes(sf, refs)
        for m in re.finditer(r'decode(?:Resource|Stream)\([^;]{0,80}?R[.$](drawable|mipmap)\.(\w+)', t):
            refs.bitmap_names.add((m.group(1), m.group(2)))
        for m in re.finditer(r'AnimationDrawable\)?[^;]{0,100}?R[.$]drawable\.(\w+)', t):
            refs.animation_drawables.add(m.group(1))
        for m in re.finditer(r'R[.$]drawable\.(\w+)\)?\s*as\s+AnimationDrawable', t):
            refs.animation_drawables.add(m.group(1))
        for m in re.finditer(r'\b(getStringArray|getIntArray|obtainTypedArray|getTextArray)\(\s*(?:[\w.]*\.)?R[.$]array\.(\w+)', t):
            refs.string_arrays[m.group(2)].add(m.group(1))
    # pass 2: bindings
    for sf in bind_files:
        _binding(sf, impl_files, refs)
    # pass 3: findViewById & friends in non-binding files
    for sf in sfs:
        if '/databinding/' in '/' + sf.rel:
            continue
        _lookups(sf, refs)
    return refs, sfs


def _format_args(sf, refs):
    t = sf.text
    # getString(..R.string.x, a, b) and other *String*/format helpers: args after the R.string argument
    for m in re.finditer(r'\b(\w*(?:[Ss]tring|[Ff]ormat|[Tt]ext)\w*)\s*\(', t):
        args, end = split_args(t, m.end())
        for i, a in enumerate(args):
            mm = re.fullmatch(r'(?:[\w.]*\.)?(?:R|RestructureR|WidgetR|CommonR|ConversationR)[.$](string|plurals)\.(\w+)', a.strip())
            if mm:
                n = len(args) - i - 1
                if mm.group(1) == 'plurals':
                    n = max(0, n - 1)  # quantity argument
                    refs.plural_args[mm.group(2)] = max(refs.plural_args[mm.group(2)], n)
                elif m.group(1) not in ('setText', 'setTitle', 'makeText', 'getText', 'setHint'):
                    refs.string_args[mm.group(2)] = max(refs.string_args[mm.group(2)], n)
                break
            # String.format([locale,] getString(R.string.x), args...)
            if m.group(1) == 'format':
                mm = re.search(r'R[.$]string\.(\w+)\s*\)\s*$', a)
                if mm and i <= 1:
                    n = len(args) - i - 1
                    refs.string_args[mm.group(1)] = max(refs.string_args[mm.group(1)], n)
                    break
    # Kotlin: getString(R.string.x).format(a, b)
    for m in re.finditer(r'R[.$]string\.(\w+)\s*\)\s*\.format\s*\(', t):
        args, end = split_args(t, m.end())
        refs.string_args[m.group(1)] = max(refs.string_args[m.group(1)], len(args))


FMT_CALLS = {
    'getColor': 'color', 'getColorStateList': 'color|reference', 'getDimension': 'dimension',
    'getDimensionPixelSize': 'dimension', 'getDimensionPixelOffset': 'dimension', 'getLayoutDimension': 'dimension',
    'getBoolean': 'boolean', 'getInt': 'integer', 'getInteger': 'integer', 'getFloat': 'float',
    'getString': 'string', 'getText': 'string', 'getNonResourceString': 'string', 'getTextArray': 'reference',
    'getResourceId': 'reference', 'getDrawable': 'reference', 'getFraction': 'fraction', 'getFont': 'reference',
}


def _styleables(sf, refs):
    t = sf.text
    for m in re.finditer(r'obtainStyledAttributes\(([^;]*?)R[.$]styleable\.(\w+)', t):
        refs.styleable_arrays.add(m.group(2))
    for m in re.finditer(r'obtainAttributes\([^;]*?R[.$]styleable\.(\w+)', t):
        refs.styleable_arrays.add(m.group(1))
    for m in re.finditer(r'\b(' + '|'.join(FMT_CALLS) + r')\s*\(\s*(?:[\w.]*\.)?R[.$]styleable\.(\w+)', t):
        refs.styleable_formats[m.group(2)].add(FMT_CALLS[m.group(1)])


def _themes(sf, refs):
    t = sf.text
    pats = [
        (r'setTheme\(\s*(?:[\w.]*\.)?R[.$]style\.(\w+)', 'theme'),
        (r'ContextThemeWrapper\([^;]*?R[.$]style\.(\w+)', 'theme'),
        (r'BottomSheetDialog\w*\([^;]*?R[.$]style\.(\w+)', 'bottomsheet'),
        (r'\bsuper\(\s*\w+\s*,\s*(?:[\w.]*\.)?R[.$]style\.(\w+)', 'dialog'),
        (r'\bDialog\w*\(\s*[\w.()!]+\s*,\s*(?:[\w.]*\.)?R[.$]style\.(\w+)', 'dialog'),
        (r'setStyle\([^;]*?R[.$]style\.(\w+)', 'dialog'),
        (r'getTheme\(\)[^;]*R[.$]style\.(\w+)', 'dialog'),
        (r'\bint\s+getTheme\(\)\s*\{\s*return\s+(?:[\w.]*\.)?R[.$]style\.(\w+)', 'dialog'),
        (r'override\s+fun\s+getTheme\(\)[^{=]*(?:=|\{\s*return)\s*(?:[\w.]*\.)?R[.$]style\.(\w+)', 'dialog'),
        (r'AlertDialog\.Builder\([^;]*?R[.$]style\.(\w+)', 'alert'),
        (r'PopupWindow[^;]*?R[.$]style\.(\w+)', 'anim'),
        (r'(?:setAnimationStyle|windowAnimations)\W[^;]*?R[.$]style\.(\w+)', 'anim'),
        (r'setTextAppearance\([^;]*?R[.$]style\.(\w+)', 'text'),
    ]
    for p, kind in pats:
        for m in re.finditer(p, t):
            refs.theme_uses[m.group(1)].add(kind)
    if re.search(r'extends\s+\w*BottomSheetDialog|:\s*\w*BottomSheetDialog\w*\(', t):
        for m in re.finditer(r'R[.$]style\.(\w+)', t):
            refs.theme_uses[m.group(1)].add('bottomsheet')


def _decl_type(sf, var):
    t = sf.text
    if sf.is_kotlin:
        m = re.search(r'\b(?:va[lr])\s+' + re.escape(var) + r'\s*:\s*([\w.]+)', t)
        if m:
            return m.group(1)
        m = re.search(r'\b(?:va[lr])\s+' + re.escape(var) + r'\s+by\s+lazy\s*\{[^}]*?findViewById\s*<\s*([\w.]+)', t)
        if m:
            return m.group(1)
        return None
    m = re.search(r'([A-Z][\w.]*(?:<[^;=()]*>)?)\s+' + re.escape(var) + r'\s*[;=,)]', t)
    return m.group(1) if m else None


KNOWN_LOOKUP_FALSE = {'setTag', 'getTag'}


def _lookups(sf, refs):
    t = sf.text
    layouts = [(m.start(), m.group(1)) for m in re.finditer(
        r'(?:R|RestructureR|WidgetR|CommonR|ConversationR)[.$]layout\.(\w+)', t)]
    if not layouts:
        for m in re.finditer(r'(?<![\w.])layout\.(\w+)', t):
            if re.search(r'import\s+[\w.]+\.R\.layout', t):
                layouts.append((m.start(), m.group(1)))
    found = []
    for m in LOOKUP_RE.finditer(t):
        call, gtype, vid = m.group(1), m.group(2), m.group(3)
        vtype = gtype
        # cast before: (TextView) x.findViewById(..)
        before = t[max(0, m.start() - 200):m.start()]
        cm = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*(?:[\w.]+\s*\.\s*)?(?:\w+\(\)\s*\.\s*)?$', before)
        if not vtype and call in ('findViewById', 'requireViewById', 'getView', 'findView', 'findChildView', 'findChildViewById', 'getViewOrNull') and cm:
            vtype = cm.group(1)
        if not vtype:
            # after: ... ) as TextView
            args, end = split_args(t, t.index('(', m.start()) + 1)
            after = t[end + 1:end + 80]
            am = re.match(r'\s*as\??\s+([A-Z][\w.]*)', after)
            if am:
                vtype = am.group(1)
        if not vtype and call in ('findViewById', 'requireViewById', 'getView', 'findView', 'findChildView', 'getViewOrNull'):
            # declared: Type x = ...findViewById / x = findViewById (field)
            dm = re.search(r'(?:([A-Z][\w.]*(?:<[^;=()]*>)?)\s+)?(\w+)\s*(?::\s*([A-Z][\w.]*)\??\s*)?=\s*[^;=]*$', before[-160:])
            if dm:
                if dm.group(3):
                    vtype = dm.group(3)
                elif dm.group(1) and dm.group(1) not in ('return',):
                    vtype = dm.group(1)
                elif dm.group(2) and dm.group(2) not in ('val', 'var', 'return'):
                    vtype = _decl_type(sf, dm.group(2))
        if not vtype:
            vtype = LOOKUP_CALLS.get(call)
        if vtype in ('T', 'V', 'View', 'VB'):
            vtype = None if vtype != 'View' else 'View'
        found.append((m.start(), vid, resolve_type(vtype, sf, refs) if vtype else None))
    for m in BINDVIEW_RE.finditer(t):
        found.append((m.start(), m.group(1), resolve_type(m.group(2), sf, refs)))
    for pos, vid, vtype in found:
        if not layouts:
            refs.unplaced_ids.add(vid)
            continue
        prev = [l for p, l in layouts if p < pos]
        lname = prev[-1] if prev else layouts[0][1]
        lay = refs.layout(lname)
        lay.add_view(vid, vtype)
        lay.sources.add(sf.rel)


def _binding(sf, impl_files, refs):
    t = sf.text
    cls = os.path.splitext(os.path.basename(sf.rel))[0]
    lm = re.search(r'(?:R|RestructureR|WidgetR|CommonR|ConversationR)[.$]layout\.(\w+)', t)
    if not lm:
        return
    lname = lm.group(1)
    refs.binding_classes[cls] = lname
    refs.binding_classes[sf.package + '.' + cls] = lname
    lay = refs.layout(lname)
    lay.sources.add(sf.rel)
    if 'extends ViewDataBinding' in t:
        lay.databinding = True
        for m in re.finditer(r'protected\s+([\w.<>]+)\s+m(\w+)\s*;', t):
            vt = resolve_type(m.group(1), sf, refs)
            lay.variables.append((m.group(2)[0].lower() + m.group(2)[1:], vt))
        # constructor param order -> field names
        cm = re.search(r'(?:protected|public)\s+' + cls + r'\s*\(\s*Object\b([^)]*)\)', t)
        params = []
        if cm:
            ps = [p.strip() for p in cm.group(1).split(',')][3:]
            for p in ps:
                p = re.sub(r'@\w+\s*', '', p).strip()
                bits = p.rsplit(None, 1)
                if len(bits) == 2:
                    params.append((resolve_type(bits[0], sf, refs), bits[1]))
        impl = impl_files.get(sf.rel[:-5] + 'Impl.java')
        if impl is not None:
            it = impl.text
            idx_id = {}
            for m in re.finditer(r'sViewsWithIds\.put\(\s*(?:[\w.]*\.)?R[.$](?:id|ViewId|id_2)\.(\w+)\s*,\s*(\d+)\s*\)', it):
                idx_id[int(m.group(2))] = m.group(1)
            inc_idx = {}
            inc_parent = {}
            for m in re.finditer(r'setIncludes\(\s*(\d+)\s*,\s*new\s+String\[\]\s*\{([^}]*)\}\s*,\s*new\s+int\[\]\s*\{([^}]*)\}', it):
                names = re.findall(r'"(\w+)"', m.group(2))
                idxs = [int(x) for x in re.findall(r'\d+', m.group(3))]
                for n_, i_ in zip(names, idxs):
                    inc_idx[i_] = n_
                    # the includes' parent slot: 0 is the root, another slot the view tagged binding_<slot>
                    inc_parent[i_] = int(m.group(1))
            sm = re.search(r'super\(\s*bindingComponent\s*,\s*root\s*,\s*\d+([^;]*)\);', it)
            casts = re.findall(r'\(\s*([\w.$]+)\s*\)\s*bindings\[\s*(\d+)\s*\]', sm.group(1)) if sm else []
            all_casts = dict((int(i), resolve_type(ty, impl, refs) if '.' not in ty else ty)
                             for ty, i in re.findall(r'\(\s*([\w.$]+)\s*\)\s*bindings\[\s*(\d+)\s*\]', it))
            field_for_idx = {}
            for (ptype, pname), (ctype, cidx) in zip(params, casts):
                field_for_idx[int(cidx)] = pname
            merge = bool(re.search(r'View\[\]\s+roots', it))
            if merge:
                lay.root_merge = True
            for idx in sorted(all_casts):
                ty = all_casts[idx]
                if idx == 0 and not merge:
                    lay.root = ty
                    continue
                if idx in inc_idx:
                    fname = field_for_idx.get(idx)
                    lay.includes.append((idx_id.get(idx) or (camel_to_snake(fname) if fname else None), inc_idx[idx], idx))
                    if inc_parent.get(idx):
                        lay.include_parent[idx] = inc_parent[idx]
                    continue
                if idx in idx_id:
                    lay.add_view(idx_id[idx], ty, override=True)
                else:
                    lay.tags[idx] = ty
            if 0 not in all_casts:
                rm = re.search(r'setRootTag\(', it)
                lay.root = None
        else:
            for ptype, pname in params:
                if ptype and ptype.endswith('Binding'):
                    lay.includes.append((camel_to_snake(pname), refs.binding_classes.get(ptype.split('.')[-1], None) or ptype, None))
                else:
                    lay.add_view('@field:' + pname, ptype)
        return
    # ViewBinding
    rm = re.search(r'private\s+final\s+([\w.<>]+)\s+rootView\s*;', t)
    if rm:
        lay.root = resolve_type(rm.group(1), sf, refs)
    if re.search(r'inflater\.inflate\(\s*(?:[\w.]*\.)?R[.$]layout\.\w+\s*,\s*parent\s*\)', t) and 'attachToParent' not in t:
        lay.root_merge = True
    for m in re.finditer(r'\bid\s*=\s*(?:[\w.]*\.)?R[.$](?:id|ViewId|id_2)\.(\w+)\s*;\s*([\w.<>]+)\s+(\w+)\s*=\s*(?:\([\w.<>]+\)\s*)?(?:ViewBindings\.findChildViewById|rootView\.findViewById|findChildViewById)', t):
        vid, vtype, var = m.group(1), m.group(2), m.group(3)
        # nested binding: XBinding var_binding = XBinding.bind(var)
        nm = re.search(r'(\w+Binding)\s+\w+\s*=\s*\1\.bind\(\s*' + re.escape(var) + r'\s*\)', t[m.end():m.end() + 400])
        if nm:
            lay.includes.append((vid, nm.group(1), None))
            continue
        lay.add_view(vid, resolve_type(vtype, sf, refs), override=True)
